// Stands in for the Firebase Realtime Database value listener, which is not served here.
package com.google.firebase.database;

/**
 * Gets the data of a location, or the error of a failed read.
 */
public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}

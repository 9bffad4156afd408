// Stands in for the Firebase Realtime Database value listener, which is not served here.
package dbevents;

import com.google.firebase.database.a_2;

/**
 * Gets the data of a location, or the error of a failed read.
 */
public interface ValueListener {

    void onDataChange(a_2 snapshot);

    void onCancelled(DbError error);
}

// Stands in for the Firebase Realtime Database error, which is not served here.
package com.google.firebase.database;

/**
 * Why a read failed.
 */
public class DatabaseError {

    private final String message;

    public DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

// Stands in for the Firebase Realtime Database (the database object), which is not served here.
// It reads the data over Firebase's REST layout from the URL of the string resource
// firebase_database_url.
package com.google.firebase.database;

import com.valnolor.testing.MainApplication;
import com.valnolor.testing.R;

/**
 * The database at the URL the app's firebase_database_url resource names.
 */
public class FirebaseDatabase {

    /** Set by a test to read other data; null reads the resource. */
    public static String testUrl;

    private final String url;

    private FirebaseDatabase(String url) {
        this.url = url;
    }

    /**
     * Returns the app's database.
     */
    public static FirebaseDatabase getInstance() {
        return new FirebaseDatabase(testUrl != null ? testUrl : MainApplication.getAppContext().getString(R.string.firebase_database_url));
    }

    /**
     * Returns the root reference.
     */
    public DatabaseReference getReference() {
        return new DatabaseReference(url, "");
    }
}

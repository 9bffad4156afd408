// Stands in for a Firebase Realtime Database reference, which is not served here. A listener gets
// the JSON at <url>/<path>.json (Firebase's REST layout), read off the main thread and answered on
// it.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;


/**
 * A location in the database: the base URL and the child path under it, joined by '/'.
 */
public class DatabaseReference {

    private final String url;
    private final String path;

    DatabaseReference(String url, String path) {
        this.url = url;
        this.path = path;
    }

    /**
     * Returns the root reference.
     */
    public DatabaseReference getRoot() {
        return new DatabaseReference(url, "");
    }

    /**
     * Returns the reference of a child of this one.
     */
    public DatabaseReference child(String child) {
        return new DatabaseReference(url, path.isEmpty() ? child : path + "/" + child);
    }

    /**
     * Reads this location once and reports it to the listener on the main thread; a failed read
     * goes to onCancelled.
     */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(url + "/" + path + ".json").openStream()) {
                    final JsonElement json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDataChange(new DataSnapshot(json));
                        }
                    });
                } catch (final Exception e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onCancelled(new DatabaseError(e.toString()));
                        }
                    });
                }
            }
        }).start();
        return listener;
    }
}

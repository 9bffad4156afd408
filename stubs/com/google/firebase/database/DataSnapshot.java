// Stands in for a Firebase Realtime Database data snapshot, which is not served here.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

/**
 * The JSON read at one location.
 */
public class DataSnapshot {

    private final JsonElement json;

    DataSnapshot(JsonElement json) {
        this.json = json;
    }

    /**
     * Returns the snapshot of a child; a missing child has no value.
     */
    public DataSnapshot child(String child) {
        JsonElement value = json.isJsonObject() ? json.getAsJsonObject().get(child) : null;
        return new DataSnapshot(value == null ? JsonNull.INSTANCE : value);
    }

    /**
     * Maps the value onto the class with Gson; no value gives null.
     */
    public <T> T getValue(Class<T> cls) {
        return new Gson().fromJson(json, cls);
    }
}

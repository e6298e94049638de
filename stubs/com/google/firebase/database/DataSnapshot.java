// Stand-in for Firebase's Realtime Database client and server, which can't be had here: the value of
// a location at one moment.
package com.google.firebase.database;

import java.util.Map;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public DataSnapshot child(String key) {
        return new DataSnapshot(value instanceof Map ? ((Map<?, ?>) value).get(key) : null);
    }

    /** A string, number or boolean; a node's children as a Map; null where nothing is stored. */
    public Object getValue() {
        return value;
    }
}

// Stand-in for Firebase's Realtime Database client and server, which can't be had here: a location
// in the in-memory tree of FirebaseDatabase.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String key) {
        List<String> childPath = new ArrayList<>(path);
        childPath.add(key);
        return new DatabaseReference(database, childPath);
    }

    /** A new child with a unique key, later keys sorting after earlier ones; nothing is written yet. */
    public DatabaseReference push() {
        return child(database.nextKey());
    }

    /** Stores value here, replacing what was there. */
    public void setValue(Object value) {
        database.write(path, value);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(path, listener);
        return listener;
    }

    /** No further values reach listener, here or at any other location. */
    public void removeEventListener(ValueEventListener listener) {
        database.unlisten(listener);
    }
}

// Stand-in for Firebase's Realtime Database client and server, which can't be had here: one tree in
// memory for the life of the process, shared by every reference. It starts empty. A listener gets
// the current value when it is added and again after every write at, above or below its location,
// always on the main thread, until it is removed.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private final Map<String, Object> root = new TreeMap<>();
    private final Map<ValueEventListener, List<String>> listeners = new LinkedHashMap<>();
    private long pushed;

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<>());
    }

    /** Unique keys for push(); each sorts after the ones before it. */
    String nextKey() {
        return String.format("-%019d", ++pushed);
    }

    @SuppressWarnings("unchecked")
    void write(List<String> path, Object value) {
        Map<String, Object> node = root;
        for (String key : path.subList(0, path.size() - 1)) {
            Object child = node.get(key);
            if (!(child instanceof Map)) {
                child = new TreeMap<String, Object>();
                node.put(key, child);
            }
            node = (Map<String, Object>) child;
        }
        String last = path.get(path.size() - 1);
        Object stored = toTree(value);
        if (stored == null) {
            node.remove(last);
        } else {
            node.put(last, stored);
        }
        for (Map.Entry<ValueEventListener, List<String>> listener : listeners.entrySet()) {
            List<String> at = listener.getValue();
            int common = Math.min(at.size(), path.size());
            if (at.subList(0, common).equals(path.subList(0, common))) {
                deliver(at, listener.getKey());
            }
        }
    }

    void listen(List<String> at, ValueEventListener listener) {
        listeners.put(listener, at);
        deliver(at, listener);
    }

    void unlisten(ValueEventListener listener) {
        listeners.remove(listener);
    }

    private void deliver(List<String> at, ValueEventListener listener) {
        DataSnapshot snapshot = new DataSnapshot(copy(read(at)));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listeners.containsKey(listener)) {
                listener.onDataChange(snapshot);
            }
        });
    }

    private Object read(List<String> path) {
        Object node = root;
        for (String key : path) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    /** A copy of a stored value that later writes don't change. */
    private static Object copy(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<String, Object> copy = new TreeMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
            copy.put((String) entry.getKey(), copy(entry.getValue()));
        }
        return copy;
    }

    /**
     * What the tree keeps of a value: strings, numbers and booleans as they are, any other object as
     * the children named by its getters; null and an object with nothing in its getters as nothing.
     */
    private static Object toTree(Object value) {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        Map<String, Object> children = new TreeMap<>();
        for (Method getter : value.getClass().getMethods()) {
            String name = getter.getName();
            if (name.startsWith("get") && name.length() > 3 && getter.getParameterCount() == 0
                    && getter.getDeclaringClass() != Object.class) {
                try {
                    Object child = toTree(getter.invoke(value));
                    if (child != null) {
                        children.put(Character.toLowerCase(name.charAt(3)) + name.substring(4), child);
                    }
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException("can't read " + name + " of " + value, e);
                }
            }
        }
        return children.isEmpty() ? null : children;
    }
}

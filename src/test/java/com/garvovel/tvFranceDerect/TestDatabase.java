/*
 * Seeds and reads the shared database tree through the calls the app makes. Database listeners
 * receive values through posts to the main looper, not inline, so both methods drain that looper
 * before returning.
 */
package com.garvovel.tvFranceDerect;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

/** Fills and reads the database through the same calls the app makes. */
class TestDatabase {
    /**
     * The values tests compare against; putFrance writes exactly these.
     */
    static final String SERVER2 = "http://127.0.0.1:8080/rate";
    static final String TV1 = "http://127.0.0.1:8080/tv1.m3u8";

    static void putFrance() {
        DatabaseReference france = FirebaseDatabase.getInstance().getReference().child("France");
        france.child("server").setValue("http://127.0.0.1:8080/server");
        france.child("server2").setValue(SERVER2);
        france.child("tv1").setValue(TV1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Object read(String node) {
        // A one-element array, because the anonymous listener can only capture effectively final
        // locals.
        Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference().child(node).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // Running the posted delivery fills value[0]; a node that does not exist leaves it null.
        shadowOf(Looper.getMainLooper()).idle();
        return value[0];
    }
}

/*
 * Covers list2. One test checks that the first tap on server1 only shows an ad, and that the
 * second starts MainActivity4 with the "2m" extra passed on as "url" and finishes list2. The other
 * checks that once list2 has been paused, stopped and destroyed, later France writes no longer
 * reach its server2 field.
 */
package com.garvovel.tvFranceDerect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class list2Test {
    @Test
    public void firstTapShowsAdNextOpensPlayerWithTheGivenStream() {
        TestDatabase.putFrance();
        Intent given = new Intent().putExtra("2m", "http://127.0.0.1:8080/given.m3u8");
        list2 activity = Robolectric.buildActivity(list2.class, given).setup().get();

        // First tap: no start, an ad dialog shows, and the activity stays open.
        activity.findViewById(R.id.server1).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.server1).performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity4.class.getName(), player.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8080/given.m3u8", player.getStringExtra("url"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void destroyedPickerNoLongerFollowsFrance() {
        TestDatabase.putFrance();
        // An empty "2m" is enough because this test only reads server2.
        ActivityController<list2> picker = Robolectric.buildActivity(list2.class, new Intent().putExtra("2m", "")).setup();
        picker.pause().stop().destroy();
        // This write and idle would change server2 if list2 still listened.
        FirebaseDatabase.getInstance().getReference().child("France").child("server2").setValue("http://127.0.0.1:8080/later");
        shadowOf(Looper.getMainLooper()).idle();
        // server2 still holds the value seeded by putFrance, so the listener was gone somewhere
        // between pause and destroy.
        assertEquals(TestDatabase.SERVER2, picker.get().server2);
    }
}

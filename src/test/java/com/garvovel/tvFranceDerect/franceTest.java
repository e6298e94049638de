/*
 * Exercises the france screen. The first tap on any channel button shows an ad dialog and starts
 * nothing; each later tap starts list2 with the current France tv1 value in the "2m" extra.
 */
package com.garvovel.tvFranceDerect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class franceTest {
    private france activity;

    @Before
    public void start() {
        TestDatabase.putFrance();
        activity = Robolectric.buildActivity(france.class).setup().get();
    }

    private Intent tap(int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstTapOnAnyChannelShowsAdLaterTapsOpenList2WithTv1() {
        // The first tap is on tv5 and the next on tv12, which shows the first-tap state is shared
        // by all buttons, not kept per button.
        assertNull(tap(R.id.tv5));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Intent next = tap(R.id.tv12);
        assertEquals(list2.class.getName(), next.getComponent().getClassName());
        assertEquals(TestDatabase.TV1, next.getStringExtra("2m"));
        assertEquals(TestDatabase.TV1, tap(R.id.tv5).getStringExtra("2m"));
    }

    @Test
    public void changedTv1IsCarriedByTheNextTap() {
        tap(R.id.tv1);
        // Writing tv1 and then idling delivers the new value to france's listener before the next
        // tap reads it.
        FirebaseDatabase.getInstance().getReference().child("France").child("tv1").setValue("http://127.0.0.1:8080/other.m3u8");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://127.0.0.1:8080/other.m3u8", tap(R.id.tv18).getStringExtra("2m"));
    }
}

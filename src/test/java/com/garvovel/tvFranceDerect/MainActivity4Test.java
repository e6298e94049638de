/*
 * Checks that MainActivity4, launched with a "url" extra, hands that exact address to its
 * VideoView and is already playing once setup() returns.
 */
package com.garvovel.tvFranceDerect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivity4Test {
    @Test
    public void playsTheGivenUrl() {
        Intent given = new Intent().putExtra("url", TestDatabase.TV1);
        MainActivity4 activity = Robolectric.buildActivity(MainActivity4.class, given).setup().get();
        VideoView video = activity.findViewById(R.id.video);
        // The shadow records the URI string given to setVideoURI, so this compares the address
        // unchanged.
        assertEquals(TestDatabase.TV1, shadowOf(video).getVideoURIString());
        assertTrue(video.isPlaying());
    }
}

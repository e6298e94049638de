/*
 * Drives the launcher screen MainActivity3 against a database seeded with France's values. Before
 * rate is tapped, saveData and skip only toast "More App" and start nothing. After rate, both open
 * france and finish. saveData stores a Member under "email" only when the trimmed address passes
 * the activity's check. Intents are read back one at a time after each click.
 */
package com.garvovel.tvFranceDerect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.WindowManager;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
public class MainActivity3Test {
    private MainActivity3 activity;

    @Before
    public void start() {
        // Seeding comes before the activity is built, so its France listener gets the values as
        // soon as it registers.
        TestDatabase.putFrance();
        activity = Robolectric.buildActivity(MainActivity3.class).setup().get();
    }

    /**
     * Returns the activity started by this click, or null if none; getNextStartedActivity removes
     * what it returns, so each call sees only the starts since the previous one.
     */
    private Intent click(int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * A missing "email" node reads as null and counts as 0. Tests compare counts before and after
     * a click, not absolute values, because the tree lives in a static instance that earlier tests
     * may already have written to.
     */
    private int emailCount() {
        Map<?, ?> emails = (Map<?, ?>) TestDatabase.read("email");
        return emails == null ? 0 : emails.size();
    }

    @Test
    public void launcherOpensFullscreenEntryScreenThatKeepsServer2() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        assertEquals(MainActivity3.class.getName(), info.activityInfo.name);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // server1 holding the France server2 value shows that the database value reached the
        // activity during setup().
        assertEquals(TestDatabase.SERVER2, activity.server1);
    }

    @Test
    public void beforeRateLoginAndSkipOnlyToastMoreApp() {
        ((EditText) activity.findViewById(R.id.email)).setText("someone@example.org");
        assertNull(click(R.id.saveData));
        assertEquals("More App", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        assertNull(click(R.id.skip));
        assertEquals("More App", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void rateBeforeTheFirstSnapshotOpensAndUnlocksNothing() {
        // Only create() runs here, not setup(). The test expects rate to open nothing and toast
        // the connexion message, and expects skip to stay locked.
        MainActivity3 early = Robolectric.buildActivity(MainActivity3.class).create().get();
        early.findViewById(R.id.rate).performClick();
        assertNull(shadowOf(early).getNextStartedActivity());
        assertEquals("you need internet connexion", ShadowToast.getTextOfLatestToast());
        early.findViewById(R.id.skip).performClick();
        assertEquals("More App", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateOpensServer2ThenValidLoginStoresMemberAndOpensFrance() {
        Intent browser = click(R.id.rate);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertEquals(TestDatabase.SERVER2, browser.getDataString());
        assertEquals("you need internet connexion", ShadowToast.getTextOfLatestToast());

        // The count is taken after rate, so only the saveData write is measured.
        int before = emailCount();
        ((EditText) activity.findViewById(R.id.email)).setText("  someone@example.org ");
        // The padded address is stored trimmed, as the last assertion shows.
        assertEquals(france.class.getName(), click(R.id.saveData).getComponent().getClassName());
        assertEquals("email valid", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertEquals(before + 1, emailCount());
        // Push keys are zero-padded counters, so as text key ...002 sorts after ...001. The
        // TreeMap's last entry is therefore the member this click added.
        Map<?, ?> stored = (Map<?, ?>) new TreeMap<>((Map<?, ?>) TestDatabase.read("email")).lastEntry().getValue();
        assertEquals("someone@example.org", stored.get("email"));
    }

    @Test
    public void shortEmailAfterRateStoresNothingAndStillOpensFrance() {
        click(R.id.rate);
        int before = emailCount();
        ((EditText) activity.findViewById(R.id.email)).setText(" a@b.co  ");
        assertEquals(france.class.getName(), click(R.id.saveData).getComponent().getClassName());
        assertEquals("email Invalid", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertEquals(before, emailCount());
    }

    @Test
    public void skipAfterRateOpensFrance() {
        click(R.id.rate);
        assertEquals(france.class.getName(), click(R.id.skip).getComponent().getClassName());
        assertEquals("email skipted", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}

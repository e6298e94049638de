// Stand-in for AndroidX AppCompat's AppCompatActivity, which Maven Central does not serve: a plain
// android.app.Activity, since every member the activities call is Activity's.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}

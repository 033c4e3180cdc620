package androidx.fragment.app;

import android.app.Activity;

/**
 * Stand-in for the AndroidX FragmentActivity: a plain framework activity.
 */
public class FragmentActivity extends Activity {
}

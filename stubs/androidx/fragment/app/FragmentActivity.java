package androidx.fragment.app;

import android.app.Activity;

/**
 * Stand-in for the AndroidX FragmentActivity: a plain framework activity that hands the answers to
 * permission requests on to the permissions library stand-in.
 */
public class FragmentActivity extends Activity {
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        com.nabinbhandari.android.permissions.Permissions.onResult(requestCode, grantResults);
    }
}

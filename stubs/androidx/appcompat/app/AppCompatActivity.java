package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Stand-in for AppCompat's AppCompatActivity.
 */
public class AppCompatActivity extends FragmentActivity {
    /**
     * Gives a new wrapper over the framework manager on each call, unlike AppCompat's one support
     * manager.
     */
    public final FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }
}

package androidx.fragment.app;

import android.app.FragmentManager;

/**
 * Stand-in for the AndroidX FragmentManager, over the framework's one.
 */
public final class z_2 {
    public final FragmentManager manager;

    public z_2(FragmentManager manager) {
        this.manager = manager;
    }

    public final a_2 beginTransaction() {
        return new a_2(this);
    }
}

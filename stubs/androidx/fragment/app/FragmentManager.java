package androidx.fragment.app;

/**
 * Stand-in for the AndroidX FragmentManager, over the framework's one.
 */
public final class FragmentManager {
    public final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    public final BackStackRecord beginTransaction() {
        return new BackStackRecord(this);
    }
}

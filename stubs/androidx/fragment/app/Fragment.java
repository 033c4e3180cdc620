package androidx.fragment.app;

import android.content.Context;

/**
 * Stand-in for the AndroidX Fragment, over the framework's fragment.
 */
public class Fragment extends android.app.Fragment {
    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    /**
     * Wraps even a null manager here, unlike AndroidX, which throws.
     */
    public final FragmentManager getParentFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }
}

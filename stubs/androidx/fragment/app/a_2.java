package androidx.fragment.app;

import android.app.FragmentTransaction;

/**
 * Stand-in for the AndroidX back-stack transaction: f() records an operation (1 = add), d() commits.
 */
public final class a_2 {
    public final FragmentTransaction transaction;

    public a_2(z_2 manager) {
        this.transaction = manager.manager.beginTransaction();
    }

    public final void f(int containerId, Fragment fragment, String tag, int op) {
        if (op == 1) {
            transaction.add(containerId, fragment, tag);
        }
    }

    public final a_2 add(int containerId, Fragment fragment) {
        f(containerId, fragment, null, 1);
        return this;
    }

    public final int d() {
        return transaction.commit();
    }

    public final int commit() {
        return d();
    }
}

package androidx.fragment.app;

import android.app.FragmentTransaction;

/**
 * Stand-in for the AndroidX back-stack transaction: doAddOp() records an operation (1 = add),
 * commit() commits.
 */
public final class BackStackRecord {
    public final FragmentTransaction transaction;

    public BackStackRecord(FragmentManager manager) {
        this.transaction = manager.manager.beginTransaction();
    }

    /**
     * Ops other than 1 are dropped here; AndroidX records every op it is given.
     */
    public final void doAddOp(int containerId, Fragment fragment, String tag, int op) {
        if (op == 1) {
            transaction.add(containerId, fragment, tag);
        }
    }

    public final BackStackRecord add(int containerId, Fragment fragment) {
        doAddOp(containerId, fragment, null, 1);
        return this;
    }

    public final int commit() {
        return transaction.commit();
    }
}

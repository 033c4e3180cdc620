package androidx.multidex;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for MultiDex: IS_VM_MULTIDEX_CAPABLE is true because the VM loads all code, so installing does nothing.
 */
public final class MultiDex {
    public static boolean IS_VM_MULTIDEX_CAPABLE = true;

    public static void doInstallation(Context context, File sourceApk, File dataDir) {
    }
}

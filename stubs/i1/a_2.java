package i1;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for MultiDex: b is true because the VM loads all code, so installing does nothing.
 */
public final class a_2 {
    public static boolean b = true;

    public static void b(Context context, File sourceApk, File dataDir) {
    }
}

package androidx.activity.result;

/**
 * Stand-in for a shared AndroidX helper that starts a StringBuilder.
 */
public final class a_2 {
    public static StringBuilder e(String s) {
        return new StringBuilder(s);
    }
}

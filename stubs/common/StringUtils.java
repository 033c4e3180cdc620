package common;

/**
 * Stand-in for a Kotlin string concatenation helper.
 */
public final class StringUtils {
    public static String concat(String a, String b) {
        return a + b;
    }
}

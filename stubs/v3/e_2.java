package v3;

/**
 * Stand-in for the Google Mobile Ads request (obfuscated name); it carries nothing.
 */
public class e_2 {
    public e_2(a_2 builder) {
    }

    public static class a_2 {
    }
}

package v3;

/**
 * Stand-in for the Google Mobile Ads VideoController (obfuscated name); a_2 is its lifecycle callback.
 */
public final class o {
    public abstract static class a_2 {
        public void a() {
        }
    }
}

package e5;

/**
 * Stand-in for the Google Mobile Ads native ad loaded listener wrapper (obfuscated name).
 */
public final class x20 {
    public x20(Object listener) {
    }
}

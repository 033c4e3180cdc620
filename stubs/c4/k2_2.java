package c4;

/**
 * Stand-in for the Google Mobile Ads built ad request (obfuscated name).
 */
public final class k2_2 {
    public k2_2(j2_2 builder) {
    }
}

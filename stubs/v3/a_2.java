package v3;

/**
 * Stand-in for the Google Mobile Ads AdError (obfuscated name): code, message and domain.
 */
public class a_2 {
    public int a;
    public String b;
    public String c;
}

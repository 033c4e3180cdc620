package a4;

/**
 * Stand-in for the Google Mobile Ads OnInitializationCompleteListener (obfuscated name).
 */
public interface b_2 {
    void a();
}

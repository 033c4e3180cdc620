package v3;

/**
 * Stand-in for the Google Mobile Ads LoadAdError (obfuscated name).
 */
public class i extends a_2 {
}

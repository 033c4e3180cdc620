package ads;

/**
 * Stand-in for the Google Mobile Ads request under another name, the same empty request as v3.e_2.
 */
public class AdRequestConfig extends v3.e_2 {
    public AdRequestConfig(Builder builder) {
        super(builder);
    }

    public static class Builder extends v3.e_2.a_2 {
    }
}

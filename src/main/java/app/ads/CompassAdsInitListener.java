package app.ads;

/**
 * Passed to MobileAds.a; a() does nothing when called.
 */
public final class CompassAdsInitListener implements a4.b_2 {
    @Override
    public final void a() {
    }
}

package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads AdError, the same as v3.a_2.
 */
public class AdError extends v3.a_2 {
}

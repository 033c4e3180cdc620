package ads;

/**
 * Stand-in for the Google Mobile Ads load error under another name, the same as v3.i.
 */
public class AdLoadError extends v3.i {
}

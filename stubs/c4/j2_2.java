package c4;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Google Mobile Ads request configuration builder (obfuscated name); d holds test
 * device ids.
 */
public final class j2_2 {
    public final List<String> d = new ArrayList<>();
}

package f;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the AndroidX MethodCallsLogger: t maps a method name to the calls made in one dispatch.
 */
public final class n_2 {
    public final Map<String, Integer> t = new HashMap<>();
}

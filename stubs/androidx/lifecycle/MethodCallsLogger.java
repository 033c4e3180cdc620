package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the AndroidX MethodCallsLogger: mCalledMethods maps a method name to the calls made in one dispatch.
 */
public final class MethodCallsLogger {
    public final Map<String, Integer> mCalledMethods = new HashMap<>();
}

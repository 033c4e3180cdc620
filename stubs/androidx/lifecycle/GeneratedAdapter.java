package androidx.lifecycle;

/**
 * Stand-in for the AndroidX GeneratedAdapter: passes an event to its observer's methods.
 */
public interface GeneratedAdapter {
    void callMethods(Lifecycle.Event event, boolean onAny, MethodCallsLogger logger);
}

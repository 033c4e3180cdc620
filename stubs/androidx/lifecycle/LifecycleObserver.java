package androidx.lifecycle;

/**
 * Stand-in for the AndroidX LifecycleObserver marker.
 */
public interface LifecycleObserver {
}

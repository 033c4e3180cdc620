package androidx.lifecycle;

/**
 * Stand-in for the AndroidX Lifecycle: addObserver(observer) adds an observer.
 */
public abstract class Lifecycle {
    public abstract void addObserver(LifecycleObserver observer);

    public enum Event {
        ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY
    }
}

package androidx.lifecycle;

/**
 * Stand-in for the AndroidX Lifecycle: a(observer) adds an observer; b_2 is its Event.
 */
public abstract class f_2 {
    public abstract void a(i observer);

    public enum b_2 {
        ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY
    }
}

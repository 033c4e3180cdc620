package androidx.lifecycle;

import f.n_2;

/**
 * Stand-in for the AndroidX GeneratedAdapter: passes an event to its observer's methods.
 */
public interface e_2 {
    void a(f_2.b_2 event, boolean onAny, n_2 logger);
}

/*
 * Shared semaphore constants: tuning numbers read through SystemProps under
 * kotlinx.coroutines.semaphore property keys, and four NamedSymbol markers, among them CANCELLED,
 * which SemaphoreSegment writes into cancelled slots.
 */
package concurrency.semaphore;

import symbols.NamedSymbol;

public final class SemaphoreSettings {
    public static final int MAX_SPIN_CYCLES = props.SystemProps.getIntProperty("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 0, 0, 12);

    public static final NamedSymbol PERMIT = new NamedSymbol("PERMIT");
    public static final NamedSymbol TAKEN = new NamedSymbol("TAKEN");
    public static final NamedSymbol BROKEN = new NamedSymbol("BROKEN");
    public static final NamedSymbol CANCELLED = new NamedSymbol("CANCELLED");
    public static final int SEGMENT_SIZE = props.SystemProps.getIntProperty("kotlinx.coroutines.semaphore.segmentSize", 16, 0, 0, 12);
}

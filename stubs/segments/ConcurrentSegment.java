package segments;

import kotlin.coroutines.CoroutineContext;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the kotlinx.coroutines Segment: one block of slots; cleaned counts cleaned slots.
 */
public abstract class ConcurrentSegment<S> {
    public final long id;
    public final AtomicInteger cleaned = new AtomicInteger();

    public ConcurrentSegment(long id, S prev, int pointers) {
        this.id = id;
    }

    public abstract int getSlotCount();

    public abstract void onSlotCancelled(int index, CoroutineContext context);

    public final void onSlotCleaned() {
        cleaned.incrementAndGet();
    }
}

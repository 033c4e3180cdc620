/*
 * One segment of semaphore slots that knows its previous segment. It holds SEGMENT_SIZE atomic
 * slots, passes its id, predecessor and pointer count to ConcurrentSegment, and reports that same
 * size as its slot count.
 */
package concurrency.semaphore;

import kotlin.coroutines.CoroutineContext;

import java.util.concurrent.atomic.AtomicReferenceArray;

import segments.ConcurrentSegment;

import symbols.NamedSymbol;

public final class SemaphoreSegment extends ConcurrentSegment<SemaphoreSegment> {
    public final AtomicReferenceArray slots = new AtomicReferenceArray<>(SemaphoreSettings.SEGMENT_SIZE);

    public SemaphoreSegment(long segmentId, SemaphoreSegment previous, int pointers) {
        super(segmentId, previous, pointers);
    }

    @Override
    public final void onSlotCancelled(int index, CoroutineContext context) {
        NamedSymbol cancelled = SemaphoreSettings.CANCELLED;
        this.slots.set(index, cancelled);
        onSlotCleaned();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SemaphoreSegment[id=");
        sb.append(this.id);
        sb.append(", hashCode=");
        sb.append(hashCode());
        sb.append(']');
        return sb.toString();
    }

    @Override
    public final int getSlotCount() {
        return SemaphoreSettings.SEGMENT_SIZE;
    }
}

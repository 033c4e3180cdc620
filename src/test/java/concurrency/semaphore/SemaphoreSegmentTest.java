/*
 * Checks that cancelling slot 3 of segment 7 puts the shared CANCELLED marker in that slot and
 * raises the cleaned count to 1. It then pins the toString format, the 16-slot segment size and a
 * MAX_SPIN_CYCLES of 100.
 */
package concurrency.semaphore;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SemaphoreSegmentTest {
    @Test
    public void cancelledSlotAndDefaults() {
        SemaphoreSegment segment = new SemaphoreSegment(7, null, 0);
        segment.onSlotCancelled(3, null);
        assertSame(SemaphoreSettings.CANCELLED, segment.slots.get(3));
        assertEquals(1, segment.cleaned.get());
        assertEquals("SemaphoreSegment[id=7, hashCode=" + segment.hashCode() + "]", segment.toString());
        assertEquals(16, SemaphoreSettings.SEGMENT_SIZE);
        assertEquals(16, segment.slots.length());
        assertEquals(100, SemaphoreSettings.MAX_SPIN_CYCLES);
    }
}

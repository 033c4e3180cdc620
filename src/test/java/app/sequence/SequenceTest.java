/*
 * Checks two sequence helpers: converting a sequence to a list, and a mapping sequence that calls
 * its function lazily, once for each element pulled, on every pass.
 */
package app.sequence;

import static org.junit.Assert.*;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SequenceTest {
    @Test
    public void toListAndLazyMap() {
        // An empty source gives back the shared Kotlin empty list instance, not a new list.
        assertSame(EmptyList.INSTANCE, SequenceToList.toList(() -> Collections.emptyIterator()));
        assertEquals(Arrays.asList("a"), SequenceToList.toList(() -> Arrays.asList("a").iterator()));

        // The counter is part of each mapped string, so "v11" means element 1 on mapper call 1.
        int[] calls = {0};
        Sequence<Integer> source = () -> Arrays.asList(1, 2, 3).iterator();
        TransformingSequence<Integer, String> mapped = new TransformingSequence<>(source,
                (Function1<Integer, String>) i -> "v" + i + ++calls[0]);
        Iterator<String> it = mapped.iterator();
        // Creating the iterator maps nothing yet.
        assertEquals(0, calls[0]);
        assertEquals("v11", it.next());
        // A new pass restarts from element 1 while the counter keeps running, so calls 2 to 4
        // follow the one made by it.next().
        assertEquals(Arrays.asList("v12", "v23", "v34"), SequenceToList.toList(mapped));
        // Nothing is cached, so a further pass maps all three elements again as calls 5 to 7.
        assertEquals(Arrays.asList("v15", "v26", "v37"), SequenceToList.toList(mapped));
        assertThrows(UnsupportedOperationException.class, it::remove);
    }
}

/*
 * Drains a Kotlin Sequence into a List. No elements gives the shared EmptyList, one element gives
 * a single-element list from listOf, and anything larger gives the filled ArrayList itself. An
 * infinite sequence never returns.
 */
package app.sequence;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.sequences.Sequence;

public final class SequenceToList {
    public static final List toList(Sequence sequence) {
        ArrayList destination = new ArrayList();
        Iterator iterator = sequence.iterator();
        while (iterator.hasNext()) {
            destination.add(iterator.next());
        }
        int size = destination.size();
        if (size == 0) {
            return EmptyList.INSTANCE;
        } else if (size == 1) {
            Object single = destination.get(0);
            return CollectionsKt.listOf(single);
        } else {
            return destination;
        }
    }
}

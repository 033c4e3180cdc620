/*
 * Lazily maps a source Sequence. Each iterator() call opens a new iterator on the source and
 * applies transform to an element only when next() is called. Because hasNext delegates directly,
 * the result has the same length as the source and can be iterated as often as the source allows,
 * while remove is refused.
 */
package app.sequence;

import java.util.Iterator;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class TransformingSequence<T, R> implements Sequence<R> {
    public final Sequence<T> source;
    public final Function1<T, R> transform;

    /**
     * These casts are unchecked. A transform that is not a Function1 fails here with
     * ClassCastException, but wrong element types only surface when invoke runs.
     */
    public TransformingSequence(Sequence sequence, Function transform) {
        this.source = (Sequence<T>) sequence;
        this.transform = (Function1<T, R>) transform;
    }

    @Override
    public final Iterator<R> iterator() {
        return new Iterator<R>() {
            public final Iterator<T> sourceIterator;

            {
                this.sourceIterator = TransformingSequence.this.source.iterator();
            }

            @Override // java.util.Iterator
            public final boolean hasNext() {
                return this.sourceIterator.hasNext();
            }

            @Override // java.util.Iterator
            public final R next() {
                return TransformingSequence.this.transform.invoke(this.sourceIterator.next());
            }

            @Override // java.util.Iterator
            public final void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        };
    }
}

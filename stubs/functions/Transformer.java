package functions;

import sequences.Transform;

/**
 * Stand-in for the Kotlin Function1.
 */
public interface Transformer<T, R> extends Transform {
    R apply(T value);
}

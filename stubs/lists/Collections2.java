package lists;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Kotlin listOf(element): a one-element read-only list.
 */
public final class Collections2 {
    public static <T> List<T> listOf(T element) {
        return Collections.singletonList(element);
    }
}

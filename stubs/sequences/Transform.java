package sequences;

/**
 * Stand-in for the Kotlin Function marker.
 */
public interface Transform {
}

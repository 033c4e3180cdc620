package sequences;

/**
 * Stand-in for the Kotlin Sequence marker.
 */
public interface Sequenced {
}

package collections;

/**
 * Stand-in for a Kotlin collections facade base class.
 */
public class ListsBase {
}

package coroutines;

/**
 * Stand-in for the Kotlin CoroutineContext.
 */
public interface ExecutionContext {
}

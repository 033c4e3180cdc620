package base;

/**
 * Stand-in for the AppCompat activity base under another name.
 */
public class CompatActivity extends f.d_2 {
}

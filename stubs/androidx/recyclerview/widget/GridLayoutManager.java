package androidx.recyclerview.widget;

/**
 * Stand-in for the AndroidX GridLayoutManager; the stand-in RecyclerView lists rows vertically.
 */
public class GridLayoutManager extends RecyclerView.LayoutManager {
}

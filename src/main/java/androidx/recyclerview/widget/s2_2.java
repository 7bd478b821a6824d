package androidx.recyclerview.widget;

/**
 * The program's short name for StaggeredGridLayoutManager.LayoutParams (the full-width loading,
 * logo and spacer rows of the staggered stock and AI template grids set it full span).
 */
public class s2_2 extends StaggeredGridLayoutManager.LayoutParams {
    public s2_2(int width, int height) {
        super(width, height);
    }
}

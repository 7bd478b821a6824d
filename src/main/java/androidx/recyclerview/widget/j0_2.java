package androidx.recyclerview.widget;

/**
 * The program's reference to GridLayoutManager.SpanSizeLookup under its short name: subclasses
 * answer c(position) = getSpanSize(position).
 */
public abstract class j0_2 extends GridLayoutManager.SpanSizeLookup {
    public abstract int c(int position);

    @Override
    public int getSpanSize(int position) {
        return c(position);
    }
}

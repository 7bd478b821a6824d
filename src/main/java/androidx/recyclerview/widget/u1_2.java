package androidx.recyclerview.widget;

/** The program's short name for RecyclerView.LayoutParams. */
public class u1_2 extends RecyclerView.LayoutParams {
    public u1_2(int width, int height) {
        super(width, height);
    }
}

package androidx.recyclerview.widget;

/**
 * The program's short name for RecyclerView.Adapter, as the base of its adapters whose holders
 * are m2_2 (RecyclerView.ViewHolder).
 */
public abstract class h1_2 extends RecyclerView.Adapter<m2_2> {
}

package androidx.recyclerview.widget;

import java.util.List;

/**
 * The program's reference to androidx ListAdapter under its short name: a real ListAdapter whose
 * differ is read through i (g_2), whose f is the current list.
 */
public abstract class w0_2<T, VH extends RecyclerView.ViewHolder> extends ListAdapter<T, VH> {
    public final g_2 i = new g_2();

    protected w0_2(DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }

    protected w0_2(AsyncDifferConfig<T> config) {
        super(config);
    }

    /** submitList(list) under its short name. */
    public void c(List<T> list) {
        submitList(list);
    }

    /** submitList(list, commitCallback) under its short name. */
    public void e(List<T> list, Runnable commitCallback) {
        submitList(list, commitCallback);
    }

    @Override
    public void onCurrentListChanged(List<T> previousList, List<T> currentList) {
        i.f = currentList;
    }
}

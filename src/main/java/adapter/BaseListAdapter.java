package adapter;

import java.util.ArrayList;

import holder.BindingHolder;

/**
 * A BindingListAdapter whose callers also read its items as [dataList] (the same list).
 */
public abstract class BaseListAdapter<T> extends BindingListAdapter<T, BindingHolder> {

    /** The rows' items: the same list as items. */
    public final ArrayList<T> dataList = items;

    public BaseListAdapter() {
    }
}

/*
 * Base RecyclerView list adapter that pairs each row with a data-binding object.
 * onCreateViewHolder wraps the binding returned by the subclass's createBinding in a
 * BindingHolder. onBindViewHolder hands that holder, the item at the position and the position to
 * bindItem. Both framework callbacks are final, so subclasses supply only those two hooks and a
 * DiffUtil item callback for diffing.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.filter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import holder.BindingHolder;

public abstract class DataBindingListAdapter<T> extends ListAdapter<T, RecyclerView.ViewHolder> {
    /** Child classes should use this method to instantiate view holder items. */
    @NonNull
    public abstract ViewDataBinding createBinding(
        @NonNull ViewGroup parent,
        int viewType
    );

    /** Child classes should use this method to bind list items to their ViewHolders. */
    public abstract void bindItem(
        @NonNull BindingHolder holder,
        T item,
        int position
    );

    public DataBindingListAdapter(DiffUtil.ItemCallback<T> diffCallback){
        super(diffCallback);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder below only ever creates BindingHolder
        // instances.
        BindingHolder bindingHolder = (BindingHolder) holder;
        Intrinsics.checkNotNullParameter(bindingHolder, "holder");
        bindItem(bindingHolder, getItem(position), position);
        // Flushes the pending bindings now, so the row shows its new values within this bind pass
        // and not on a later frame.
        bindingHolder.binding.executePendingBindings();
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new BindingHolder(createBinding(parent, viewType));
    }
}

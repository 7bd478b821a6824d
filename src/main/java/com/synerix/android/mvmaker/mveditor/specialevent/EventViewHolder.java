/*
 * Item holder that pairs the owning EventCreationFragment with a binding typed only as
 * ViewDataBinding; the binding's root becomes the item view.
 */
package com.synerix.android.mvmaker.mveditor.specialevent;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class EventViewHolder extends RecyclerView.ViewHolder {
    public final EventCreationFragment fragment;
    public final ViewDataBinding binding;

    public EventViewHolder(EventCreationFragment eventCreationFragment, ViewDataBinding viewDataBinding) {
        super(viewDataBinding.getRoot());
        this.fragment = eventCreationFragment;
        this.binding = viewDataBinding;
    }
}

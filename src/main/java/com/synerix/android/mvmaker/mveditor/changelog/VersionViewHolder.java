/*
 * Row holder that keeps the inflated data binding, whose class the adapter checks to choose what
 * to bind, plus the shared ChangelogComponents.
 */
package com.synerix.android.mvmaker.mveditor.changelog;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class VersionViewHolder extends RecyclerView.ViewHolder {

    public final ChangelogComponents controller;
    public final ViewDataBinding binding;

    public VersionViewHolder(ChangelogComponents changelogComponents, ViewDataBinding binding) {
        super(binding.getRoot());
        controller = changelogComponents;
        this.binding = binding;
    }
}

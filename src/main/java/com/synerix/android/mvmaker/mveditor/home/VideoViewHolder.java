/*
 * Holds one exported-video list row. It uses the data binding's root as the item view and keeps
 * both that binding and the owning ExportedVideoListFragment.
 */
package com.synerix.android.mvmaker.mveditor.home;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class VideoViewHolder extends RecyclerView.ViewHolder {

    public final ExportedVideoListFragment fragment;
    public final ViewDataBinding binding;

    public VideoViewHolder(ExportedVideoListFragment fragment, ViewDataBinding dataBinding) {
        super(dataBinding.getRoot());
        this.fragment = fragment;
        this.binding = dataBinding;
    }
}

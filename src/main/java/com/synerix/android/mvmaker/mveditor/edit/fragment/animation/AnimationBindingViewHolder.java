/*
 * RecyclerView row holder that keeps its VipLabelBinding and uses that binding's root view as the
 * row's item view.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.animation;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.VipLabelBinding;

public final class AnimationBindingViewHolder extends RecyclerView.ViewHolder {
    public final VipLabelBinding binding;

    public AnimationBindingViewHolder(VipLabelBinding vipLabelBinding) {
        super(vipLabelBinding.getRoot());
        this.binding = vipLabelBinding;
    }
}

/*
 * Holds one list row: the binding's root becomes the row view, and the binding and owning dialog
 * are kept for binding data later.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.voicefx;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.VipLabelBaseBinding;

public final class VoiceFxViewHolder extends RecyclerView.ViewHolder {
    /**
     * The only view type this holder declares.
     */
    public static final int VIEW_TYPE = 0;

    public final VipLabelBaseBinding binding;
    public final VoiceFxBottomDialog dialog;

    public VoiceFxViewHolder(VoiceFxBottomDialog dialog, VipLabelBaseBinding binding) {
        super(binding.getRoot());
        this.dialog = dialog;
        this.binding = binding;
    }
}

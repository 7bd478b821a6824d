/*
 * Recycler view holder for the voice effects list: the data binding's root view becomes the item
 * view, and the adapter and binding stay on the holder for later use.
 */
package com.synerix.android.mvmaker.mveditor.home;

import androidx.recyclerview.widget.RecyclerView;

import com.synerix.android.mvmaker.mveditor.edit.fragment.voicefx.MultiTypeListAdapter;

public final class VoiceFxViewHolder extends RecyclerView.ViewHolder {

    /**
     * Default view type constant, value 0.
     */
    public static final int TYPE_DEFAULT = 0;

    public final MultiTypeListAdapter handler;

    public final androidx.databinding.ViewDataBinding binding;

    public VoiceFxViewHolder(MultiTypeListAdapter handler, androidx.databinding.ViewDataBinding binding) {
        super(binding.getRoot());
        this.handler = handler;
        this.binding = binding;
    }
}

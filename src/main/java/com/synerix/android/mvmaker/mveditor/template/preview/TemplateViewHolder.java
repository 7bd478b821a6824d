/*
 * Keeps the PreviewPanelBinding of one template page, whose root becomes the item view;
 * PreviewChildAttachListener gets the same binding back from that view with getBinding.
 */
package com.synerix.android.mvmaker.mveditor.template.preview;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PreviewPanelBinding;

public final class TemplateViewHolder extends RecyclerView.ViewHolder {

    public final PreviewPanelBinding binding;

    public TemplateViewHolder(PreviewPanelBinding previewPanelBinding) {
        super(previewPanelBinding.getRoot());
        this.binding = previewPanelBinding;
    }
}

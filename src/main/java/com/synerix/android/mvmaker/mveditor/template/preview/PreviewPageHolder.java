/*
 * Holds the TemplatePreviewFragment that PreviewChildAttachListener reaches through
 * ViewPagerLayoutManager.listener.
 */
package com.synerix.android.mvmaker.mveditor.template.preview;

public final class PreviewPageHolder {

    public final TemplatePreviewFragment owner;

    public PreviewPageHolder(TemplatePreviewFragment templatePreviewFragment) {
        this.owner = templatePreviewFragment;
    }
}

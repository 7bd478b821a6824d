/*
 * PreviewListener that pairs the slideshow binding with its fragment and keeps the default
 * onSwitchPage. SlideshowGestureListener casts the layout's listener to this type to reach
 * binding.rootLayout.
 */
package com.synerix.android.mvmaker.mveditor.template.preview;

import app.databinding.SlideshowPreviewBinding;

public final class PreviewPageListener implements PreviewListener {

    public final SlideshowPreviewBinding binding;
    public final TemplatePreviewFragment owner;

    public PreviewPageListener(SlideshowPreviewBinding slideshowPreviewBinding, TemplatePreviewFragment templatePreviewFragment) {
        this.binding = slideshowPreviewBinding;
        this.owner = templatePreviewFragment;
    }
}

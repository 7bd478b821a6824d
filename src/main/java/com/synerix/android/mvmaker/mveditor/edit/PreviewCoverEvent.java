package com.synerix.android.mvmaker.mveditor.edit;

import android.graphics.Bitmap;

/**
 * Edit event: a new cover picture to preview (EditViewModel.updateCover emits it).
 */
public final class PreviewCoverEvent implements EditEvent {
    public final Bitmap cover;

    public PreviewCoverEvent(Bitmap cover) {
        this.cover = cover;
    }
}

/*
 * Single shared instance; MediaPreviewViewModel matches it by type to pause and dispatch
 * TRIM_KIND.
 */
package com.synerix.android.mvmaker.mveditor.ui.preview;

import com.synerix.android.mvmaker.mveditor.edit.stick.StickerUiEvent;

public final class StopPlaybackEvent extends StickerUiEvent {
    public static final StopPlaybackEvent INSTANCE = new StopPlaybackEvent();
}

/*
 * Single shared instance; MediaPreviewViewModel matches it by type to start or resume playback.
 */
package com.synerix.android.mvmaker.mveditor.ui.preview;

import com.synerix.android.mvmaker.mveditor.edit.stick.StickerUiEvent;

public final class StartPlaybackEvent extends StickerUiEvent {
    public static final StartPlaybackEvent INSTANCE = new StartPlaybackEvent();
}

/*
 * Request to seek the preview to seekToMs milliseconds; MediaPreviewViewModel.handleAction
 * multiplies it by 1000 before seeking. Events with the same value are equal and hash alike.
 */
package com.synerix.android.mvmaker.mveditor.ui.preview;

import com.synerix.android.mvmaker.mveditor.edit.stick.StickerUiEvent;

import strings.StringFormatter;

public final class SeekEvent extends StickerUiEvent {
    public final long seekToMs;

    public SeekEvent(long seekToMs) {
        this.seekToMs = seekToMs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SeekEvent)) {
            return false;
        }
        SeekEvent event = (SeekEvent) other;
        return this.seekToMs == event.seekToMs;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.seekToMs);
    }

    @Override
    public final String toString() {
        // The prefix, seekToMs and the closing parenthesis go to StringFormatter.formatLong to
        // build the text.
        return StringFormatter.formatLong(new StringBuilder("SeekEvent(seekToMs="), this.seekToMs, ")");
    }
}

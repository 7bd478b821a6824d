/*
 * Carries new caption text; textIndex selects the sub-caption when the fx is a compound caption.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller.caption;

import com.meicam.sdk.NvsFx;

public final class CaptionTextEvent extends CaptionEvent {
    public final String text;
    public final int textIndex;

    public CaptionTextEvent(String text, NvsFx nvsFx, int textIndex) {
        super(nvsFx);
        this.text = text;
        this.textIndex = textIndex;
    }
}

/*
 * Carries a font change. fontPath serves a single caption, and fontFamily with textIndex serves
 * one sub-caption of a compound caption.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller.caption;

import com.meicam.sdk.NvsFx;

public final class CaptionFontEvent extends CaptionEvent {
    public final String fontPath;
    public final String fontFamily;
    public final int textIndex;

    public CaptionFontEvent(String fontPath, String fontFamily, NvsFx nvsFx, int textIndex) {
        super(nvsFx);
        this.fontPath = fontPath;
        this.fontFamily = fontFamily;
        this.textIndex = textIndex;
    }
}

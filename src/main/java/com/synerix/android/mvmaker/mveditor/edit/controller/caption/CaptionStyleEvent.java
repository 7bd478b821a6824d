/*
 * Carries alignment, size and text-style flags with no text index; applyChange applies it only to
 * single timeline captions.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller.caption;

import app.style.StyleAlignParam;
import com.meicam.sdk.NvsFx;

public final class CaptionStyleEvent extends CaptionEvent {
    public final StyleAlignParam styleParam;

    public CaptionStyleEvent(StyleAlignParam styleAlignParam, NvsFx nvsFx) {
        super(nvsFx);
        this.styleParam = styleAlignParam;
    }
}

/*
 * Carries a color change for a caption fx; textIndex picks the sub-caption of a compound caption
 * and is unused for a single caption.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller.caption;

import com.synerix.android.mvmaker.mveditor.edit.subtitle.color.TextColorParam;
import com.meicam.sdk.NvsFx;

public final class CaptionColorEvent extends CaptionEvent {
    public final TextColorParam colorParam;
    public final int textIndex;

    public CaptionColorEvent(TextColorParam textColorParam, NvsFx nvsFx, int textIndex) {
        super(nvsFx);
        this.colorParam = textColorParam;
        this.textIndex = textIndex;
    }
}

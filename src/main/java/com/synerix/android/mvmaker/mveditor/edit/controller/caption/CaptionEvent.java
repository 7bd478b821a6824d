/*
 * Base type for caption-edit effects, holding the fx that CaptionAttrController.applyChange casts
 * and edits.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller.caption;

import com.synerix.android.mvmaker.base.viewmodel.UiEffect;
import com.meicam.sdk.NvsFx;

public abstract class CaptionEvent implements UiEffect {
    public final NvsFx fx;

    public CaptionEvent(NvsFx nvsFx) {
        this.fx = nvsFx;
    }
}

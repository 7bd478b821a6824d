/*
 * Creates three lazily built views shared by crop screens: the cut-rect layout, the root relative
 * layout and the live window, each from a getter handed this instance.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.crop;

import core.Lazy;
import helpers.ClipEffectHelper;

public abstract class CropLazyBase {
    public final Lazy<com.synerix.android.mvmaker.mveditor.edit.fragment.crop.view.CutRectLayout> lazyFirst;
    public final Lazy<android.widget.RelativeLayout> lazySecond;
    public final Lazy<com.meicam.sdk.NvsLiveWindowExt> lazyThird;

    /** The crop screen's root layout (lazySecond), which the cut rect is fitted into. */
    public final Lazy<android.widget.RelativeLayout> getRootLayoutLazy() {
        return lazySecond;
    }

    /**
     * The getters receive this before any subclass fields are set, so they must not be resolved
     * inside a constructor.
     */
    public CropLazyBase() {
        this.lazyFirst = ClipEffectHelper.lazyOf(new CutViewGetter(this));

        this.lazySecond = ClipEffectHelper.lazyOf(new PvVideoGetter(this));

        this.lazyThird = ClipEffectHelper.lazyOf(new LiveWindowGetter(this));
    }
}

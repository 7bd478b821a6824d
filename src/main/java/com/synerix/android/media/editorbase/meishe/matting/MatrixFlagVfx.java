package com.synerix.android.media.editorbase.meishe.matting;

import core.Lazy;
import helper.ClipEffectHelper;

/**
 * Holds a lazily created matrix and a boolean flag. Each is built on first read and then reused by
 * this instance.
 */
public final class MatrixFlagVfx extends MattingVfxBase {

    public final Lazy matrix$delegate;
    public final Lazy enabledFlag$delegate;

    public MatrixFlagVfx(FaceVideoEffect faceVideoEffect) {
        super(faceVideoEffect);

        this.matrix$delegate = ClipEffectHelper.lazy(MattingSlotFactory.sevenMatrix);
        this.enabledFlag$delegate = ClipEffectHelper.lazy(MattingSlotFactory.falseFlagEight);
    }

    public final float[] getMatrix() {
        return (float[]) matrix$delegate.getValue();
    }

    public final boolean isEnabled() {
        return ((Boolean) enabledFlag$delegate.getValue()).booleanValue();
    }

    /** The model-view-projection matrix (getMatrix) under the name the face effect uses. */
    public final float[] mvpMatrix() {
        return getMatrix();
    }

    /** isEnabled (the debug-log switch) under the name the face effect uses. */
    public final boolean isDebug() {
        return isEnabled();
    }
}

/*
 * Adds lazily built per-object state to MattingVfxBase: a float matrix, a boolean that switches
 * debug logging, and a third holder, lazyMode. mvpMatrix and isDebug only forward to getMatrix and
 * isEnabled, so both names give the same values.
 */
package com.synerix.android.media.editorbase.meishe.matting;

import kotlin.jvm.internal.Intrinsics;

import helper.ClipEffectHelper;

import core.Lazy;

public final class MattingMaskVfx extends MattingVfxBase {

    public final Lazy lazyFlag;
    public final Lazy lazyMatrix;
    public final Lazy lazyMode;

    public MattingMaskVfx(FaceVideoEffect FaceVideoEffect) {
        super(FaceVideoEffect);
        Intrinsics.checkNotNullParameter(FaceVideoEffect, "baseVfx");
        this.lazyMatrix = ClipEffectHelper.createLazy(MattingSlotFactory.threeMatrix);
        this.lazyFlag = ClipEffectHelper.createLazy(MattingSlotFactory.falseFlagFour);
        this.lazyMode = ClipEffectHelper.createLazy(MattingSlotFactory.pointF);
    }

    public final float[] getMatrix() {
        return (float[]) this.lazyMatrix.getValue();
    }

    public final boolean isEnabled() {
        return ((Boolean) lazyFlag.getValue()).booleanValue();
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

/*
 * Maps each VfxSubtype ordinal to a switch case number: EYE 1, CORNER 2, HEAD 3, MIDDLE_EYE 4, and
 * every other subtype 0.
 */
package com.synerix.android.media.editorbase.meishe.matting;

import com.synerix.android.vfx.vfx.model.VfxSubtype;

public abstract class VfxSubtypeOrdinalMap {

    public static final int[] $SwitchMap$com$synerix$android$vfx$vfx$model$VfxSubtype;

    static {
        int[] iArr = new int[VfxSubtype.values().length];
        try {
            iArr[VfxSubtype.EYE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[VfxSubtype.CORNER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[VfxSubtype.HEAD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[VfxSubtype.MIDDLE_EYE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$synerix$android$vfx$vfx$model$VfxSubtype = iArr;
    }

    /** The same map under the name the face effect reads. */
    public static final int[] subtypeIndex = $SwitchMap$com$synerix$android$vfx$vfx$model$VfxSubtype;
}

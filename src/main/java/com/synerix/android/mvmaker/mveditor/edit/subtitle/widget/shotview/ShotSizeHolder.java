/*
 * Exposes a lazily computed size from ShotDefaultValue.FOUR_DP; getSize reads it as a Number and
 * truncates it to int.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview;

import helpers.ClipEffectHelper;
import core.Lazy;

public abstract class ShotSizeHolder {
    public static final Lazy size;

    static {
        size = ClipEffectHelper.lazy(ShotDefaultValue.FOUR_DP);
    }

    public static int getSize() {
        return ((Number) size.getValue()).intValue();
    }
}

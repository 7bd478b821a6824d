/*
 * Exposes two lazies built from MattingSlotFactory slots as static fields. They are created once,
 * when the class is initialised, together with a third lazy from the static block.
 */
package com.synerix.android.media.editorbase.meishe.matting;

import core.Lazy;
import helper.ClipEffectHelper;

public abstract class MattingLazyHolder {

    public static final Lazy primaryLazy = ClipEffectHelper.lazy(MattingSlotFactory.modelTwentyTwo);
    public static final Lazy secondaryLazy = ClipEffectHelper.lazy(MattingSlotFactory.modelTwenty);

    static {
        // Created during class initialisation; the result is not kept
        ClipEffectHelper.lazy(MattingSlotFactory.modelTwentyOne);
    }
}

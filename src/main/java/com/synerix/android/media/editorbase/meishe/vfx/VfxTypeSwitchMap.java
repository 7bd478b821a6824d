package com.synerix.android.media.editorbase.meishe.vfx;

import com.synerix.android.vfx.vfx.model.VFXType;

/**
 * Maps VFXType ordinals to the renderer cases of VfxConfigCache.createRenderer: 1 AI face,
 * 2 frame animation, 3 buffer (framebuffer passes), 4 video, 5 PAG; every other type is 0 (the
 * default branch).
 */
public abstract class VfxTypeSwitchMap {
    public static final int[] $SwitchMap$com$synerix$android$vfx$vfx$model$VFXType;

    static {
        int[] map = new int[VFXType.values().length];
        map[VFXType.AI_FACE.ordinal()] = 1;
        map[VFXType.FRAME.ordinal()] = 2;
        map[VFXType.BUFFER.ordinal()] = 3;
        map[VFXType.VIDEO.ordinal()] = 4;
        map[VFXType.PAG.ordinal()] = 5;
        $SwitchMap$com$synerix$android$vfx$vfx$model$VFXType = map;
    }
}

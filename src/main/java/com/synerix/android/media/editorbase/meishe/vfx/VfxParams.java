/*
 * Holds, as static lazy values, the shader parameter descriptors that renderers look up by field;
 * NormalVFX casts the ones it reads to GlSlParam and sets each only when its program declares it.
 * Each is created through ClipEffectHelper.createLazy from a VfxParamKind or FilterParamKind value
 * in the static initializer, which runs when the class is first used.
 */
package com.synerix.android.media.editorbase.meishe.vfx;

import helpers.ClipEffectHelper;
import core.Lazy;

/**
 * Has only static members, so nothing here needs an instance.
 */
public abstract class VfxParams
{

    public static final Lazy colorParam;
    public static final Lazy effectStartParam;
    public static final Lazy effectTimeParam;
    public static final Lazy elapsedTimeParam;
    public static final Lazy fadeParam;
    public static final Lazy frameCounterParam;
    public static final Lazy lutParam;
    public static final Lazy maskParam;
    public static final Lazy opacityParam;
    public static final Lazy rotationParam;
    public static final Lazy scaleParam;
    public static final Lazy zeroParam;

    static
    {
        // fadeParam is the one NormalVFX sets from the intensity tracker's value, and only when a
        // tracker is attached and enabled.
        fadeParam = ClipEffectHelper.createLazy(VfxParamKind.INTENSITY);
        ClipEffectHelper.createLazy(FilterParamKind.I_TEXT_TOP);
        ClipEffectHelper.createLazy(FilterParamKind.I_TEXT_LEFT);
        ClipEffectHelper.createLazy(FilterParamKind.I_TEXT_RIGHT);
        ClipEffectHelper.createLazy(FilterParamKind.I_TEXT_BOTTOM);
        // zeroParam is built from I_RANDOM, and NormalVFX fills it from DefaultSingletonProvider.
        zeroParam = ClipEffectHelper.createLazy(VfxParamKind.I_RANDOM);
        frameCounterParam = ClipEffectHelper.createLazy(VfxParamKind.I_FRAME);
        elapsedTimeParam = ClipEffectHelper.createLazy(VfxParamKind.PROGRESS);
        ClipEffectHelper.createLazy(VfxParamKind.ANIM_TYPE);
        ClipEffectHelper.createLazy(VfxParamKind.BRIGHTNESS);
        ClipEffectHelper.createLazy(VfxParamKind.CONTRAST);
        ClipEffectHelper.createLazy(VfxParamKind.SATURATION);
        ClipEffectHelper.createLazy(FilterParamKind.TINT);
        ClipEffectHelper.createLazy(FilterParamKind.TEMPERATURE);
        ClipEffectHelper.createLazy(FilterParamKind.SHARPEN);
        ClipEffectHelper.createLazy(FilterParamKind.VIGNETTE);
        ClipEffectHelper.createLazy(VfxParamKind.GRAIN);
        ClipEffectHelper.createLazy(VfxParamKind.HIGHLIGHT);
        ClipEffectHelper.createLazy(VfxParamKind.SHADOW);
        ClipEffectHelper.createLazy(VfxParamKind.FADE);
        // Field names do not follow the kinds: effectTimeParam is built from IMAGE_WIDTH and
        // effectStartParam from IMAGE_HEIGHT, which matches NormalVFX feeding them from its width
        // and height providers.
        effectTimeParam = ClipEffectHelper.createLazy(VfxParamKind.IMAGE_WIDTH);
        effectStartParam = ClipEffectHelper.createLazy(VfxParamKind.IMAGE_HEIGHT);
        // Each remaining field takes the kind beside it, from colorParam with IS_UPSIDE_DOWN down
        // to rotationParam with ADJUST_TRANSLATION_Y, so choose a field by its kind, not by its
        // name.
        colorParam = ClipEffectHelper.createLazy(VfxParamKind.IS_UPSIDE_DOWN);
        lutParam = ClipEffectHelper.createLazy(VfxParamKind.ADJUST_OPACITY);
        maskParam = ClipEffectHelper.createLazy(VfxParamKind.ADJUST_SCALE);
        opacityParam = ClipEffectHelper.createLazy(VfxParamKind.ADJUST_ROTATION);
        scaleParam = ClipEffectHelper.createLazy(VfxParamKind.ADJUST_TRANSLATION_X);
        rotationParam = ClipEffectHelper.createLazy(VfxParamKind.ADJUST_TRANSLATION_Y);
    }
}

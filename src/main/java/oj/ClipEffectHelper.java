package oj;

import app.kit.Kit;
import kotlin.jvm.functions.Function0;
import lazy.SynchronizedLazyValue;

/**
 * Small helpers of this part under one name: lazy values, sizes on the display, signs and
 * rounding, and the media permissions; the workings are in app.kit.Kit and lazy.SynchronizedLazyValue.
 */
public final class ClipEffectHelper {

    private ClipEffectHelper() {
    }

    /** A value made by [initializer] on first use and kept (the initializer runs once). */
    public static <T> SynchronizedLazyValue<T> createLazy(Function0<? extends T> initializer) {
        return new SynchronizedLazyValue<>(initializer);
    }

    /** [dp] in whole pixels at the display's density. */
    public static int dp(float dp) {
        return Kit.dpToPx(dp);
    }

    /** [dp] in whole pixels at the display's density. */
    public static int dpToPx(float dp) {
        return Kit.dpToPx(dp);
    }

    /** Before a pip clip's speed changes: its video fx are put on the engine clip afresh. */
    public static void beforeSpeedChange(com.meicam.sdk.NvsVideoClip clip, com.synerix.android.media.editorbase.base.MediaInfo info) {
        extensions.SpeedFxExtensionsKt.restoreSpeedFx(clip, info);
    }

    /** After a tried (curve) speed: the clip's video fx are taken off the engine clip again. */
    public static void afterSpeedChange(com.meicam.sdk.NvsVideoClip clip, com.synerix.android.media.editorbase.base.MediaInfo info) {
        extensions.SpeedFxExtensionsKt.detachSpeedFx(clip, info);
    }

    /** The preview follows the clip's new range (µs); a curve speed plays it at once. */
    public static void showClipRange(app.databinding.VideoEditBinding binding, long inPointUs, long outPointUs, boolean manualSeek, boolean isCurve) {
        extensions.SpeedFxExtensionsKt.refreshClipPreview(binding, inPointUs, outPointUs, manualSeek, isCurve);
    }

    /** A value made by [initializer] on first use and kept (the initializer runs once). */
    public static <T> SynchronizedLazyValue<T> lazy(Function0<? extends T> initializer) {
        return new SynchronizedLazyValue<>(initializer);
    }

    // The template exporter's converters into the universal template model (template.TemplateModelConverter).
    public static String toColorString(com.synerix.android.media.editorbase.base.SimpleColor color) {
        return com.synerix.android.mvmaker.mveditor.template.TemplateModelConverter.toColorString(color);
    }

    public static com.synerix.android.mvmaker.mveditor.template.universal.Keyframe toKeyframe(
            com.synerix.android.media.editorbase.base.KeyframeInfo info) {
        return com.synerix.android.mvmaker.mveditor.template.TemplateModelConverter.toKeyframe(info);
    }

    public static com.synerix.android.mvmaker.mveditor.template.universal.TemplateMedia toTemplateMedia(
            com.synerix.android.media.editorbase.base.MediaInfo info) {
        return com.synerix.android.mvmaker.mveditor.template.TemplateModelConverter.toTemplateMedia(info);
    }

    public static com.synerix.android.mvmaker.mveditor.template.universal.Background toBackgroundEffects(
            com.synerix.android.media.editorbase.base.BackgroundInfo info) {
        return com.synerix.android.mvmaker.mveditor.template.TemplateModelConverter.toBackgroundEffects(info);
    }

    public static com.synerix.android.mvmaker.mveditor.template.universal.Animations toAnimations(
            com.synerix.android.media.editorbase.base.VideoAnimationInfo info) {
        return com.synerix.android.mvmaker.mveditor.template.TemplateModelConverter.toAnimations(info);
    }

    public static com.synerix.android.mvmaker.mveditor.template.universal.FX toVideoFx(
            com.synerix.android.media.editorbase.base.VideoFxInfo info) {
        return com.synerix.android.mvmaker.mveditor.template.TemplateModelConverter.toVideoFx(info);
    }
}

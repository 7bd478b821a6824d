package effects;

import app.kit.Kit;
import com.meicam.sdk.NvsVideoClip;
import com.meicam.sdk.NvsVideoFx;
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
    public static int dpToPx(float dp) {
        return Kit.dpToPx(dp);
    }

    /** A value made by [initializer] on first use and kept (the initializer runs once). */
    public static <T> SynchronizedLazyValue<T> lazy(Function0<? extends T> initializer) {
        return new SynchronizedLazyValue<>(initializer);
    }

    /** A value made by [initializer] on first use and kept (the initializer runs once). */
    public static <T> SynchronizedLazyValue<T> lazyOf(Function0<? extends T> initializer) {
        return new SynchronizedLazyValue<>(initializer);
    }

    // The clip-fx lookups the media part calls under this name (see clipfx.ClipEffectHelper).

    public static NvsVideoFx findMaskFx(NvsVideoClip clip) {
        return clipfx.ClipEffectHelper.findMaskFx(clip);
    }

    /** The clip's mask fx, which also draws its crop region. */
    public static NvsVideoFx findRegionFx(NvsVideoClip clip) {
        return clipfx.ClipEffectHelper.findMaskFx(clip);
    }

    public static NvsVideoFx findBackgroundFx(NvsVideoClip clip) {
        return clipfx.ClipEffectHelper.findBackgroundFx(clip);
    }

    public static NvsVideoFx findRawFxByAttachment(NvsVideoClip clip, String attachment, boolean simpleMode) {
        return clipfx.ClipEffectHelper.findRawFxByAttachment(clip, attachment, simpleMode);
    }

    public static NvsVideoFx findVideoFx(NvsVideoClip clip, String attachment, boolean simpleMode) {
        return clipfx.ClipEffectHelper.findRawFxByAttachment(clip, attachment, simpleMode);
    }

    public static void removeRawFxByAttachment(NvsVideoClip clip, String attachment) {
        clipfx.ClipEffectHelper.removeRawFxByAttachment(clip, attachment);
    }

    public static void resetClipEffects(NvsVideoClip clip) {
        clipfx.ClipEffectHelper.resetClipEffects(clip);
    }

    public static void resetClipMask(NvsVideoClip clip) {
        clipfx.ClipEffectHelper.resetClipMask(clip);
    }

    /** helper.ClipEffectHelper.refreshBindingState: bottom menu shown, extended live window used. */
    public static void updatePanelVisibility(app.databinding.VideoEditBinding binding, boolean menuVisible, boolean useLiveWindowExt) {
        helper.ClipEffectHelper.refreshBindingState(binding, menuVisible, useLiveWindowExt);
    }

    /** helper.ClipEffectHelper.refreshBindingState under the name the background dialog's confirm calls. */
    public static void updateState(app.databinding.VideoEditBinding binding, boolean menuVisible, boolean useLiveWindowExt) {
        helper.ClipEffectHelper.refreshBindingState(binding, menuVisible, useLiveWindowExt);
    }

    /** helper.ClipEffectHelper.refreshBindingState under the name the audio and pip collectors call. */
    public static void setProcessing(app.databinding.VideoEditBinding binding, boolean menuVisible, boolean useLiveWindowExt) {
        helper.ClipEffectHelper.refreshBindingState(binding, menuVisible, useLiveWindowExt);
    }

    /** helper.ClipEffectHelper.refreshBindingState under the name the opacity panel's listener calls. */
    public static void updatePanelState(app.databinding.VideoEditBinding binding, boolean menuVisible, boolean useLiveWindowExt) {
        helper.ClipEffectHelper.refreshBindingState(binding, menuVisible, useLiveWindowExt);
    }

    /** helper.ClipEffectHelper.setTrimRange under the beat panel's name: the play button limited to startUs..endUs. */
    public static void applyTrimRange(app.databinding.VideoEditBinding binding, long startUs, long endUs,
                                      boolean play, boolean seekToStart, int defaultMask) {
        helper.ClipEffectHelper.setTrimRange(binding, startUs, endUs, play, seekToStart, defaultMask);
    }

    /** helper.ClipEffectHelper.refreshBindingState: bottom menu shown, extended live window used. */
    public static void updateVisibility(app.databinding.VideoEditBinding binding, boolean menuVisible, boolean useLiveWindowExt) {
        helper.ClipEffectHelper.refreshBindingState(binding, menuVisible, useLiveWindowExt);
    }

    /**
     * Shows startUs..endUs of the project on the preview (helpers.EditHelpers.previewRange): plays
     * it when play, else seeks to its start when seekToStart. defaultMask is the caller's Kotlin
     * default-argument mask; the range is not preloaded.
     */
    public static void previewRange(app.databinding.VideoEditBinding binding, long startUs, long endUs,
                                    boolean play, boolean seekToStart, int defaultMask) {
        helpers.EditHelpers.previewRange(binding, startUs, endUs, play, seekToStart, false);
    }

    /**
     * The effect board's built-in AI effects (the "ai" category, shown before the downloaded ones):
     * the three cartoon styles the preview knows (ID_CARTOON, ID_AVATAR, ID_MANGA). They need no
     * download (isBuildIn); no display names are kept for them, so each shows its id.
     */
    public static java.util.List<app.template.FxDetail> builtInAiFxList() {
        java.util.ArrayList<app.template.FxDetail> list = new java.util.ArrayList<>();
        String[] ids = {"ID_CARTOON", "ID_AVATAR", "ID_MANGA"};
        for (int i = 0; i < ids.length; i++) {
            list.add(new app.template.FxDetail(ids[i], ids[i], "", 0, "", i, 1, 0, 0, 0, "all", "ai", "",
                    true, false, "ai", null));
        }
        return list;
    }
}

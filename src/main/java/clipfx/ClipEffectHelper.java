package clipfx;

import com.meicam.sdk.NvsAudioClip;
import com.meicam.sdk.NvsVideoClip;
import com.meicam.sdk.NvsVideoFx;

import com.synerix.android.media.editorbase.base.ClipInfo;
import com.synerix.android.media.editorbase.base.SpeedInfo;
import com.synerix.android.media.editorbase.base.VoiceFxInfo;
import com.synerix.android.media.editorbase.base.VolumeInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

import lazy.SynchronizedLazyValue;

/**
 * The effects the editor keeps on an engine clip, found by the editor's own conventions:
 * <ul>
 * <li>filters and effects are raw fx carrying their kind (a filter type such as "normal",
 * "chroma_key", an adjust type, or an effect's attachment value) under the attachment key
 * {@link #ATTACHMENT_KEY};</li>
 * <li>the crop region and the shape mask are drawn by the clip's built-in "Mask Generator" raw
 * fx, the position, scale and rotation by its built-in "Transform 2D" raw fx;</li>
 * <li>opacity and background are parameters of the clip's property fx.</li>
 * </ul>
 */
public final class ClipEffectHelper {
    /** The attachment key a raw fx's kind is kept under. */
    public static final String ATTACHMENT_KEY = "FILTER_TYPE_CUSTOM_VIDMA";
    public static final String MASK_FX = "Mask Generator";
    public static final String TRANSFORM_2D_FX = "Transform 2D";

    /** The kinds of the filters proper; any other kind on a custom fx is an adjustment. */
    private static final String[] FILTER_KINDS = {"normal", "chroma_key", "matting_key", "video_matting_key"};

    private ClipEffectHelper() {
    }

    /** A value made by [initializer] on first use and kept (the initializer runs once). */
    public static <T> SynchronizedLazyValue<T> lazyOf(Function0<? extends T> initializer) {
        return new SynchronizedLazyValue<>(initializer);
    }

    // ---- raw fx by kind ------------------------------------------------------------------------

    private static boolean hasKind(NvsVideoFx fx, String kind) {
        Object attachment = fx.getAttachment(ATTACHMENT_KEY);
        return attachment != null && kind != null && kind.equals(attachment.toString());
    }

    /** The index of the first raw fx of filter [type], or -1. */
    public static int indexOfFilter(NvsVideoClip clip, String type) {
        int count = clip.getRawFxCount();
        for (int i = 0; i < count; i++) {
            NvsVideoFx fx = clip.getRawFxByIndex(i);
            if (fx != null && hasKind(fx, type)) {
                return i;
            }
        }
        return -1;
    }

    /** Removes every raw fx of filter [type]. */
    public static void removeFilter(NvsVideoClip clip, String type) {
        for (int i = clip.getRawFxCount() - 1; i >= 0; i--) {
            NvsVideoFx fx = clip.getRawFxByIndex(i);
            if (fx != null && hasKind(fx, type)) {
                clip.removeRawFx(i);
            }
        }
    }

    /** The clip's filter ("normal") fx, or null. */
    public static NvsVideoFx getFilterFx(NvsVideoClip clip) {
        int index = indexOfFilter(clip, "normal");
        return index < 0 ? null : clip.getRawFxByIndex(index);
    }

    /**
     * The effect fx whose attachment value is [attachment]: a built-in one (a cartoon effect) when
     * [simpleMode], else a custom one (a shader effect); null when there is none.
     */
    public static NvsVideoFx findRawFxByAttachment(NvsVideoClip clip, String attachment, boolean simpleMode) {
        int wanted = simpleMode ? 0 : 2;
        int count = clip.getRawFxCount();
        for (int i = 0; i < count; i++) {
            NvsVideoFx fx = clip.getRawFxByIndex(i);
            if (fx != null && fx.getVideoFxType() == wanted && hasKind(fx, attachment)) {
                return fx;
            }
        }
        return null;
    }

    /** Removes the raw fx whose attachment is [attachment] (a filter's), if any. */
    public static void removeRawFxByAttachment(NvsVideoClip clip, String attachment) {
        removeFilter(clip, attachment);
    }

    /** Removes each of [fxList] from the clip. */
    public static void removeRawFxList(NvsVideoClip clip, List<NvsVideoFx> fxList) {
        for (NvsVideoFx fx : new ArrayList<>(fxList)) {
            int index = fx.getIndex();
            if (index >= 0) {
                clip.removeRawFx(index);
            }
        }
    }

    /**
     * Removes the built-in effect fx the clip's effect list put on it (they carry an attachment);
     * applying the effect list adds them again.
     */
    public static void resetClipFx(NvsVideoClip clip) {
        for (int i = clip.getRawFxCount() - 1; i >= 0; i--) {
            NvsVideoFx fx = clip.getRawFxByIndex(i);
            if (fx != null && fx.getVideoFxType() == 0 && fx.getAttachment(ATTACHMENT_KEY) != null) {
                clip.removeRawFx(i);
            }
        }
    }

    /** Removes the adjustment fx (custom fx whose kind is not one of the filters proper). */
    public static void resetAdjustFx(NvsVideoClip clip) {
        for (int i = clip.getRawFxCount() - 1; i >= 0; i--) {
            NvsVideoFx fx = clip.getRawFxByIndex(i);
            if (fx == null || fx.getVideoFxType() != 2) {
                continue;
            }
            Object kind = fx.getAttachment(ATTACHMENT_KEY);
            if (kind != null && !isFilterKind(kind.toString())) {
                clip.removeRawFx(i);
            }
        }
    }

    private static boolean isFilterKind(String kind) {
        for (String filterKind : FILTER_KINDS) {
            if (filterKind.equals(kind)) {
                return true;
            }
        }
        return false;
    }

    // ---- built-in fx by name -------------------------------------------------------------------

    /** The clip's first built-in raw fx named [name], or null. */
    public static NvsVideoFx findBuiltinFx(NvsVideoClip clip, String name) {
        int count = clip.getRawFxCount();
        for (int i = 0; i < count; i++) {
            NvsVideoFx fx = clip.getRawFxByIndex(i);
            if (fx != null && fx.getVideoFxType() == 0 && name.equals(fx.getBuiltinVideoFxName())) {
                return fx;
            }
        }
        return null;
    }

    /** The clip's mask fx (crop region and shape mask), or null. */
    public static NvsVideoFx findMaskFx(NvsVideoClip clip) {
        return findBuiltinFx(clip, MASK_FX);
    }

    public static NvsVideoFx getMaskFx(NvsVideoClip clip) {
        return findMaskFx(clip);
    }

    public static NvsVideoFx getRegionMaskFx(NvsVideoClip clip) {
        return findMaskFx(clip);
    }

    /** Adds a mask fx to the clip (the last raw fx, so it cuts out the finished picture). */
    public static NvsVideoFx addMaskFx(NvsVideoClip clip) {
        return clip.appendRawBuiltinFx(MASK_FX);
    }

    /** Removes every mask fx of the clip. */
    public static void removeMaskFx(NvsVideoClip clip) {
        for (int i = clip.getRawFxCount() - 1; i >= 0; i--) {
            NvsVideoFx fx = clip.getRawFxByIndex(i);
            if (fx != null && fx.getVideoFxType() == 0 && MASK_FX.equals(fx.getBuiltinVideoFxName())) {
                clip.removeRawFx(i);
            }
        }
    }

    /** Leaves the clip one clean mask fx (any earlier ones, with their region and keyframes, go). */
    public static NvsVideoFx resetClipMask(NvsVideoClip clip) {
        removeMaskFx(clip);
        return addMaskFx(clip);
    }

    /** The clip's transform fx, or null. */
    public static NvsVideoFx findTransform2DFx(NvsVideoClip clip) {
        return findBuiltinFx(clip, TRANSFORM_2D_FX);
    }

    /** The clip's transform fx, added when it has none. */
    public static NvsVideoFx obtainTransform2DFx(NvsVideoClip clip) {
        NvsVideoFx fx = findTransform2DFx(clip);
        return fx != null ? fx : clip.appendRawBuiltinFx(TRANSFORM_2D_FX);
    }

    /** Removes the clip's transform fx; applying the clip's transform adds what it needs. */
    public static void resetClipEffects(NvsVideoClip clip) {
        for (int i = clip.getRawFxCount() - 1; i >= 0; i--) {
            NvsVideoFx fx = clip.getRawFxByIndex(i);
            if (fx != null && fx.getVideoFxType() == 0 && TRANSFORM_2D_FX.equals(fx.getBuiltinVideoFxName())) {
                clip.removeRawFx(i);
            }
        }
    }

    /** The clip's property fx (opacity, background). */
    public static NvsVideoFx getPropertyFx(NvsVideoClip clip) {
        return clip.getPropertyVideoFx();
    }

    /**
     * The fx that draws the clip's background: the property fx, which stands outside the raw fx
     * list (its index is -1).
     */
    public static NvsVideoFx findBackgroundFx(NvsVideoClip clip) {
        return clip.getPropertyVideoFx();
    }

    // ---- audio clips ---------------------------------------------------------------------------

    /** Puts [info]'s speed, volume, fades and voice effect on a newly added audio clip. */
    public static void applyAudioClip(NvsAudioClip clip, ClipInfo info) {
        SpeedInfo speedInfo = info.getSpeedInfo();
        if (speedInfo.getSpeed() > 0f && speedInfo.getSpeed() != 1f) {
            clip.changeSpeed(speedInfo.getSpeed(), speedInfo.getKeepAudioPitch());
        }
        VolumeInfo volumeInfo = info.getVolumeInfo();
        float volume = volumeInfo.isMute() ? 0f : volumeInfo.getVolume();
        clip.setVolumeGain(volume, volume);
        // Negative fade durations mean no fade.
        clip.setFadeInDuration(Math.max(volumeInfo.getFadeInDurationUs(), 0L));
        clip.setFadeOutDuration(Math.max(volumeInfo.getFadeOutDurationUs(), 0L));
        clip.removeAllAudioFx();
        VoiceFxInfo voiceFxInfo = info.getVoiceFxInfo();
        if (voiceFxInfo != null && !voiceFxInfo.getVoiceId().isEmpty()) {
            clip.appendAudioFx(voiceFxInfo.getVoiceId());
        }
    }

    /** Puts [info]'s trim, then its speed, volume, fades and voice effect on an audio clip. */
    public static void applyAudioInfo(NvsAudioClip clip, ClipInfo info) {
        clip.changeTrimInPoint(info.getTrimInUs(), true);
        clip.changeTrimOutPoint(info.getTrimOutUs(), true);
        applyAudioClip(clip, info);
    }
}

package effect;

import app.kit.Kit;
import app.kit.Undo;
import com.meicam.sdk.NvsVideoClip;
import com.meicam.sdk.NvsVideoFx;
import com.synerix.android.media.editorbase.base.BaseInfo;
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoType;
import java.util.List;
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

    /** [dp] in whole pixels at the display's density. */
    public static int toPixels(float dp) {
        return Kit.dpToPx(dp);
    }

    /** Keeps an edit of [type] that touched [items] (captions or clips) in the undo history. */
    public static void recordUndo(UndoType type, List<? extends BaseInfo> items) {
        Undo.record(type, items);
    }

    /**
     * The fx that plays a video clip's in and out animations ("Package Id", "Package2 Id" and
     * their effect windows): the clip's property fx.
     */
    public static NvsVideoFx getAnimationFx(NvsVideoClip clip) {
        return clip.getPropertyVideoFx();
    }

    /** The clip's built-in "Transform 2D" fx (position, scale, rotation, mirror), null when it has none. */
    /** The clip's Transform 2D fx, or null (the same lookup as getTransformFx). */
    public static NvsVideoFx findTransform2DFx(NvsVideoClip clip) {
        return clipfx.ClipEffectHelper.findTransform2DFx(clip);
    }

    public static NvsVideoFx getTransformFx(NvsVideoClip clip) {
        return clipfx.ClipEffectHelper.findTransform2DFx(clip);
    }

    /**
     * A caption panel was confirmed on project: the preview is drawn again at the playhead so the
     * confirmed effect (and, in keyframe mode, its keyframe there) shows. Nothing without a project.
     */
    public static void applyEffectToClip(com.synerix.android.media.editorbase.meishe.MediaEditProject project, boolean menuVisible, boolean keyframeMode) {
        if (project != null) {
            project.seekMs(project.getPlayPositionMs());
        }
    }

    /** helper.ClipEffectHelper.refreshBindingState, under the name the animation panel's confirm calls. */
    public static void updateVisibility(app.databinding.VideoEditBinding binding, boolean menuVisible, boolean useLiveWindowExt) {
        helper.ClipEffectHelper.refreshBindingState(binding, menuVisible, useLiveWindowExt);
    }

    /** helper.ClipEffectHelper.refreshBindingState: bottom menu shown, extended live window used. */
    public static void toggleDrawOverlay(app.databinding.VideoEditBinding binding, boolean menuVisible, boolean useLiveWindowExt) {
        helper.ClipEffectHelper.refreshBindingState(binding, menuVisible, useLiveWindowExt);
    }

    /** helper.ClipEffectHelper.refreshBindingState: bottom menu shown, extended live window used. */
    public static void togglePreviewViews(app.databinding.VideoEditBinding binding, boolean menuVisible, boolean useLiveWindowExt) {
        helper.ClipEffectHelper.refreshBindingState(binding, menuVisible, useLiveWindowExt);
    }

    /** helper.ClipEffectHelper.refreshBindingState under the name the pip volume listener calls. */
    public static void updateEffectBinding(app.databinding.VideoEditBinding binding, boolean menuVisible, boolean useLiveWindowExt) {
        helper.ClipEffectHelper.refreshBindingState(binding, menuVisible, useLiveWindowExt);
    }

    /**
     * helper.ClipEffectHelper.setTrimRange (the play button limited to startUs..endUs), as the
     * Kotlin default-argument form of refreshEffectRange is called.
     */
    public static void refreshEffectRange$default(app.databinding.VideoEditBinding binding, long startUs, long endUs,
                                                  boolean play, boolean seekToStart, int defaultMask) {
        helper.ClipEffectHelper.setTrimRange(binding, startUs, endUs, play, seekToStart, defaultMask);
    }

    /** helper.ClipEffectHelper.refreshBindingState under the name the cover sheet calls. */
    public static void refreshLiveWindow(app.databinding.VideoEditBinding binding, boolean menuVisible, boolean useLiveWindowExt) {
        helper.ClipEffectHelper.refreshBindingState(binding, menuVisible, useLiveWindowExt);
    }

    /** helper.ClipEffectHelper.refreshBindingState: bottom menu shown, extended live window used. */
    public static void setPanelVisible(app.databinding.VideoEditBinding binding, boolean menuVisible, boolean useLiveWindowExt) {
        helper.ClipEffectHelper.refreshBindingState(binding, menuVisible, useLiveWindowExt);
    }

    /** The fx that [filterInfo] put on the clip (tagged with the filter's type), or null. */
    public static NvsVideoFx findFilterFx(NvsVideoClip clip, com.synerix.android.media.editorbase.base.FilterInfo filterInfo) {
        int index = clipfx.ClipEffectHelper.indexOfFilter(clip, filterInfo.getType());
        return index < 0 ? null : clip.getRawFxByIndex(index);
    }

    /** The clip's first raw fx, or null when it has none (removing them one by one empties the list). */
    public static NvsVideoFx findRawFx(NvsVideoClip clip) {
        return clip.getRawFxCount() > 0 ? clip.getRawFxByIndex(0) : null;
    }

    /** Gives the clip its built-in "Transform 2D" fx when it has none. */
    public static NvsVideoFx ensureTransformFx(NvsVideoClip clip) {
        return clipfx.ClipEffectHelper.obtainTransform2DFx(clip);
    }

    /** The clip's mask fx, added when it has none. */
    public static NvsVideoFx getMaskFx(NvsVideoClip clip) {
        NvsVideoFx fx = clipfx.ClipEffectHelper.findMaskFx(clip);
        return fx != null ? fx : clipfx.ClipEffectHelper.addMaskFx(clip);
    }

    /** The clip's property fx (position, scale, rotation and opacity keyframes). */
    public static NvsVideoFx getPropertyFx(NvsVideoClip clip) {
        return clip.getPropertyVideoFx();
    }

    /** The clip's built-in "Transform 3D" fx (rotation about X and Y), or null. */
    public static NvsVideoFx findTransform3DFx(NvsVideoClip clip) {
        return clipfx.ClipEffectHelper.findBuiltinFx(clip, "Transform 3D");
    }

    /** The clip's "Transform 3D" fx, added when it has none. */
    public static NvsVideoFx getOrAddTransform3DFx(NvsVideoClip clip) {
        NvsVideoFx fx = findTransform3DFx(clip);
        return fx != null ? fx : clip.appendRawBuiltinFx("Transform 3D");
    }

    /** The clip's mask fx, or null. */
    public static NvsVideoFx findMaskFx(NvsVideoClip clip) {
        return clipfx.ClipEffectHelper.findMaskFx(clip);
    }

    /** The clip's mask fx, added when it has none. */
    public static NvsVideoFx getOrAddMaskFx(NvsVideoClip clip) {
        return getMaskFx(clip);
    }

    /** The clip's filter fx: every raw fx tagged with a filter type (normal filter and adjusts). */
    public static java.util.List<NvsVideoFx> getFilterFxList(NvsVideoClip clip) {
        java.util.ArrayList<NvsVideoFx> list = new java.util.ArrayList<>();
        int count = clip.getRawFxCount();
        for (int i = 0; i < count; i++) {
            NvsVideoFx fx = clip.getRawFxByIndex(i);
            if (fx != null && fx.getAttachment(clipfx.ClipEffectHelper.ATTACHMENT_KEY) != null) {
                list.add(fx);
            }
        }
        return list;
    }
}

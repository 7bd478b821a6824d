package helper;

import android.content.Context;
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
    public static int dipToPx(float dp) {
        return Kit.dpToPx(dp);
    }

    /** [dp] in whole pixels at the display's density. */
    public static int dpToPx(float dp) {
        return Kit.dpToPx(dp);
    }

    /** The permissions for reading the user's media on this Android version. */
    public static String[] getPermissionArray() {
        return Kit.mediaPermissions();
    }

    public static boolean hasPermission(Context context, String permission) {
        return Kit.hasPermission(context, permission);
    }

    /** True when the media permissions are granted. */
    public static boolean hasPermission(Context context) {
        return Kit.hasPermissions(context, Kit.mediaPermissions());
    }

    /** A value made by [initializer] on first use and kept (the initializer runs once). */
    public static <T> SynchronizedLazyValue<T> lazy(Function0<? extends T> initializer) {
        return new SynchronizedLazyValue<>(initializer);
    }

    /** [value], or 1 when it is 0, so it can be divided by. */
    public static float nonZero(float value) {
        return value == 0f ? 1f : value;
    }

    public static void openAppSettings(Context context) {
        Kit.openAppSettings(context);
    }

    /** -1, 0 or 1 by the sign of [value]. */
    public static float sign(float value) {
        return Math.signum(value);
    }

    /** [dp] in whole pixels at the display's density. */
    public static int toPx(float dp) {
        return Kit.dpToPx(dp);
    }

    /**
     * The edit screen around a tool panel: the bottom menu (shown, else kept in place but hidden
     * while a panel or dialog is open) and whether the preview uses the extended live window with
     * the cut rect instead of the draw rect (matting, chroma key and mask pick on it).
     */
    public static void refreshBindingState(app.databinding.VideoEditBinding binding, boolean menuVisible, boolean useLiveWindowExt) {
        binding.trackList.setVisibility(menuVisible ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
        com.synerix.android.mvmaker.mveditor.edit.EditViewModel viewModel = binding.viewModel;
        if (viewModel != null) {
            viewModel.useLiveWindowExt.l(useLiveWindowExt);
        }
    }

    /** refreshBindingState under the transition dialog's name for it. */
    /** refreshBindingState under the name the cover editor calls as it opens. */
    public static void updateEditPanel(app.databinding.VideoEditBinding binding, boolean menuVisible, boolean useLiveWindowExt) {
        refreshBindingState(binding, menuVisible, useLiveWindowExt);
    }

    public static void setTrackVisible(app.databinding.VideoEditBinding binding, boolean menuVisible, boolean useLiveWindowExt) {
        refreshBindingState(binding, menuVisible, useLiveWindowExt);
    }

    /** refreshBindingState under the background panel's name for it. */
    public static void refreshPreview(app.databinding.VideoEditBinding binding, boolean menuVisible, boolean useLiveWindowExt) {
        refreshBindingState(binding, menuVisible, useLiveWindowExt);
    }

    /**
     * Limits the play button to one clip's range (µs in, kept in ms as the preview target), and
     * plays it at once when play is set.
     */
    public static void setClipRange(app.databinding.VideoEditBinding binding, long inPointUs, long outPointUs, boolean play) {
        com.synerix.android.mvmaker.mveditor.edit.EditViewModel viewModel = binding.viewModel;
        if (viewModel != null) {
            viewModel.playbackState.mode = app.timeline.TransitionType.Range;
            viewModel.playbackState.startTime = inPointUs / 1000;
            viewModel.playbackState.endTime = outPointUs / 1000;
        }
        if (play) {
            binding.liveWindow.playRange(inPointUs / 1000, outPointUs / 1000);
        }
    }

    /** refreshBindingState under the crop and filter tools' name for it. */
    public static void setPanelState(app.databinding.VideoEditBinding binding, boolean menuVisible, boolean useLiveWindowExt) {
        refreshBindingState(binding, menuVisible, useLiveWindowExt);
    }

    /**
     * setClipRange under the filter tool's name: the play button limited to the clip's range
     * (play at once when play is set). The seek flags that follow are the preview's playback
     * flags, which the stand-in engine does not use.
     */
    public static void setTrimRange(app.databinding.VideoEditBinding binding, long inPointUs, long outPointUs, boolean play, boolean seek, int flags) {
        setClipRange(binding, inPointUs, outPointUs, play);
    }

    /** setTrimRange under the volume panel's name: the play button limited to the clip's range. */
    public static void updatePreviewRange(app.databinding.VideoEditBinding binding, long inPointUs, long outPointUs, boolean play, boolean seek, int flags) {
        setClipRange(binding, inPointUs, outPointUs, play);
    }

    /** refreshBindingState under the volume panel's name for it. */
    public static void onUpdateEditPreview(app.databinding.VideoEditBinding binding, boolean menuVisible, boolean useLiveWindowExt) {
        refreshBindingState(binding, menuVisible, useLiveWindowExt);
    }

    /** Scrolls the edit screen's track so the playhead stands at the start of main-track clip index. */
    public static void scrollToIndex(app.databinding.VideoEditBinding binding, int index) {
        com.synerix.android.mvmaker.mveditor.edit.timeline.TrackView trackView =
                binding.timeLineContainer.getChildrenBinding().trackScrollView.getChildrenBinding().trackContainer;
        com.synerix.android.mvmaker.mveditor.edit.controller.LiveWindowNamesKt.scrollToClip(trackView, index, false);
    }
}

package preview;

import app.databinding.VideoEditBinding;

/**
 * The clip tools' preview helpers: a clip's range shown on the preview (helpers.EditHelpers) and
 * the edit screen around a tool panel (helper.ClipEffectHelper.refreshBindingState).
 */
public final class ClipEffectHelper {

    private ClipEffectHelper() {
    }

    /** Plays (play) or shows the start of (seekToStart) startUs..endUs; preload loads it first. */
    public static void seekToRange(VideoEditBinding binding, long startUs, long endUs, boolean play, boolean seekToStart, boolean preload) {
        helpers.EditHelpers.previewRange(binding, startUs, endUs, play, seekToStart, preload);
    }

    /** seekToRange with the callers' default-argument mask (defaults change neither flag). */
    public static void updatePlaybackRange(VideoEditBinding binding, long startUs, long endUs, boolean play, boolean seekToStart, int defaults) {
        helpers.EditHelpers.previewRange(binding, startUs, endUs, play, seekToStart, false);
    }

    /** helper.ClipEffectHelper.refreshBindingState: bottom menu shown, extended live window used. */
    public static void refreshEffectButtons(VideoEditBinding binding, boolean menuVisible, boolean useLiveWindowExt) {
        helper.ClipEffectHelper.refreshBindingState(binding, menuVisible, useLiveWindowExt);
    }

    /** helper.ClipEffectHelper.scrollToIndex: the main track scrolled to the clip at index. */
    public static void scrollToIndex(VideoEditBinding binding, int index) {
        helper.ClipEffectHelper.scrollToIndex(binding, index);
    }
}

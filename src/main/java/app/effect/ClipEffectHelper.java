package app.effect;

import app.kit.Undo;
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

    /** Keeps an edit of [type] that touched [items] (captions or clips) in the undo history. */
    public static void recordUndo(UndoType type, List<? extends BaseInfo> items) {
        Undo.record(type, items);
    }

    /** helper.ClipEffectHelper.refreshBindingState: bottom menu shown, extended live window used. */
    public static void setEditorState(app.databinding.VideoEditBinding binding, boolean menuVisible, boolean useLiveWindowExt) {
        helper.ClipEffectHelper.refreshBindingState(binding, menuVisible, useLiveWindowExt);
    }

    /**
     * Shows a clip's range (µs) on the preview (helpers.EditHelpers.previewRange): played when
     * play, else the preview seeks to its start when seekToStart; defaults is the callers'
     * default-argument mask (no default changes the two flags here).
     */
    public static void highlightRange(app.databinding.VideoEditBinding binding, long startUs, long endUs, boolean play, boolean seekToStart, int defaults) {
        helpers.EditHelpers.previewRange(binding, startUs, endUs, play, seekToStart, false);
    }
}

package history;

import java.util.List;

import app.kit.Undo;
import com.synerix.android.media.editorbase.base.BaseInfo;
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoType;

/** Keeping caption edits in the undo history (this package's callers' names); see app.kit.Undo. */
public final class ClipEffectHelper {

    private ClipEffectHelper() {
    }

    /** Keeps an edit of [type] that touched [items] (captions or clips) in the undo history. */
    public static void recordUndo(UndoType type, List<? extends BaseInfo> items) {
        Undo.record(type, items);
    }

    /** The same, as the caption drag and trim code names it. */
    public static void saveCaptionHistory(UndoType type, List<? extends BaseInfo> captions) {
        Undo.record(type, captions);
    }
}

package helper

import app.kit.Undo
import com.synerix.android.media.editorbase.base.BaseInfo
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoType

/** Undo steps of caption edits on the timeline. */
object UndoHelper {

    /** Keeps an edit of [type] that touched [captions] in the undo history. */
    @JvmStatic
    fun recordCaptionsUndo(type: UndoType, captions: List<BaseInfo?>) = Undo.record(type, captions)
}

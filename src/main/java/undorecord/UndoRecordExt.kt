package undorecord

import app.kit.Undo
import com.synerix.android.media.editorbase.base.BaseInfo
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoType

/**
 * Keeps an edit of this type that added or moved [items] in the undo history; [others] are the
 * items around them (e.g. the caption list a new caption joined), recorded with them.
 */
fun UndoType.modify(items: List<BaseInfo?>, others: List<BaseInfo?>) {
    Undo.record(this, (items + others).distinct())
}

/** Keeps an edit of this type that changed [items] in the undo history. */
fun UndoType.modifyChanged(items: List<BaseInfo?>) {
    Undo.record(this, items)
}

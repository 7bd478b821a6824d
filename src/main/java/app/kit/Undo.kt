package app.kit

import app.payload.UuidsPayload
import com.synerix.android.media.editorbase.base.BaseInfo
import com.synerix.android.mvmaker.mveditor.edit.undo.SnapshotManager
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoType
import history.UndoRecord

/**
 * Shared workings behind the program's undo helpers (m_2.G0/H0/I0, ClipEffectHelper.recordUndo
 * ...): an edit is kept in the undo history by saving the current project under an UndoRecord of
 * its type, naming the clips or captions it touched when there are some.
 */
object Undo {

    /** Keeps an edit of [type] that touched the whole project. */
    @JvmStatic
    fun record(type: UndoType) {
        SnapshotManager.saveCurrentSnapshot(UndoRecord(type))
    }

    /** Keeps an edit of [type] that touched [item] (a clip or a caption). */
    @JvmStatic
    fun record(type: UndoType, item: BaseInfo) {
        record(type, listOf(item))
    }

    /** Keeps an edit of [type] that touched [items] (clips or captions), named by their uuids. */
    @JvmStatic
    fun record(type: UndoType, items: Collection<BaseInfo?>) {
        val payload = UuidsPayload(items.mapNotNull { it?.uuid })
        SnapshotManager.saveCurrentSnapshot(UndoRecord(type, payload))
    }
}

package history

import com.synerix.android.mvmaker.mveditor.edit.undo.UndoType

/**
 * One edit to keep in the undo history: what kind of edit it was ([action]), what it touched
 * ([payload], e.g. an app.payload.UuidsPayload naming the clips, or null for the whole project)
 * and whether it applied to all clips at once ([extra]). SnapshotManager.saveCurrentSnapshot
 * stores the project as it is now under this record.
 */
class UndoRecord @JvmOverloads constructor(
    type: UndoType,
    payload: Any? = null,
    extra: Boolean = false
) {
    @JvmField
    val action: UndoType = type

    @JvmField
    val payload: Any? = payload

    @JvmField
    val extra: Boolean = extra

    /**
     * The form the compiled callers use: [mask] bit 2 leaves out [payload] (null), and the edit
     * never applies to all clips (e.g. UndoRecord(type, null, 6)).
     */
    constructor(type: UndoType, payload: Any?, mask: Int) : this(type, if (mask and 2 != 0) null else payload, false)

    override fun toString(): String = "UndoRecord(action=$action, payload=$payload, extra=$extra)"
}

package common

import com.google.common.base.m_2
import com.synerix.android.media.editorbase.base.BaseInfo
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoType

/** The transform panel's closing steps: an undo record for one edited clip, an analytics event. */
object EditActions {
    @JvmStatic
    fun recordUndo(type: UndoType, info: BaseInfo) {
        effect.ClipEffectHelper.recordUndo(type, listOf(info))
    }

    @JvmStatic
    fun logEvent(event: String) {
        m_2.j0(event)
    }
}

package com.synerix.android.media.editorbase.meishe

/** The project being edited (StreamingProjectManager.currentProject), null while none is open. */
object EditProjectHolder {
    @JvmStatic
    val project: MediaEditProject?
        get() = StreamingProjectManager.currentProject
}

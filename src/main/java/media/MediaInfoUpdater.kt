package media

import app.editor.persist.ClipStore
import com.synerix.android.media.editorbase.base.MediaInfo

/** Keeps the draft in step with a clip whose speed (and with it its times) changed. */
object MediaInfoUpdater {
    @JvmStatic
    fun update(info: MediaInfo) = ClipStore.recordClipSpeedChange(info)
}

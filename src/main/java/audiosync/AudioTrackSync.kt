package audiosync

import app.editor.persist.ClipStore
import com.synerix.android.media.editorbase.base.MediaInfo

/** Audio clips whose track row changed (after a delete or duplicate) are written back to the draft. */
object AudioTrackSync {
    @JvmStatic
    fun syncTrackIndexes(changed: List<MediaInfo>) = ClipStore.recordClipsUpdate(ArrayList(changed))
}

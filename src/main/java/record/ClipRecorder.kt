package record

import app.editor.persist.ClipStore
import com.synerix.android.media.editorbase.base.MediaInfo

/**
 * The pip controller's name for the clip change records of [ClipStore] (the changed clips'
 * properties written back to the draft): removals/duplicates that renumbered tracks, level
 * changes, one clip changed in place.
 */
object ClipRecorder {
    @JvmStatic
    fun recordClipsRemoval(changed: List<MediaInfo>) = ClipStore.recordClipsRemoval(changed)

    @JvmStatic
    fun recordClipsUpdate(changed: List<MediaInfo>) = ClipStore.recordClipsUpdate(ArrayList(changed))

    @JvmStatic
    fun recordClipChange(clip: MediaInfo) = ClipStore.recordClipChange(clip)
}

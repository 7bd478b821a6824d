package changes

import app.editor.persist.ClipStore
import app.editor.persist.MmkvSyncTask
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.base.VideoFxInfo
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.mveditor.history.DraftRepositoryFacade

/** Saves what the video effect panel changed into the project's draft. */
object ClipChangeNotifier {
    /** Picture-in-picture clips whose effects changed (ClipStore.recordPipsUpdate). */
    @JvmStatic
    fun notifyPipClipsChanged(clips: List<MediaInfo>) {
        ClipStore.recordPipsUpdate(clips)
    }

    /**
     * Whole-video effects that were added or moved: the project's effect list is synced to its
     * store (MmkvSyncTask kind 2), as ClipStore does for clips.
     */
    @JvmStatic
    fun notifyVideoFxChanged(changed: List<VideoFxInfo>) {
        val project = StreamingProjectManager.currentProject ?: return
        if (project.isSingleTrackMode()) return
        val drafts = DraftRepositoryFacade.instance
        if (drafts.isNotFileDraft()) {
            drafts.updateProjectIfEditable(project, MmkvSyncTask(project, changed, 2))
        } else {
            drafts.updateProjectIfEditable(project, null)
        }
    }

    /** Effects moved to the playhead: saved like any other change of the effect list. */
    @JvmStatic
    fun notifyVideoFxMoved(moved: List<VideoFxInfo>) = notifyVideoFxChanged(moved)

    /** notifyPipClipsChanged under the name the effect adjust callback calls. */
    @JvmStatic
    fun updatePipClips(clips: List<MediaInfo>) = notifyPipClipsChanged(clips)

    /** notifyVideoFxChanged under the name the effect adjust callback calls. */
    @JvmStatic
    fun updateVideoFxList(changed: List<VideoFxInfo>) = notifyVideoFxChanged(changed)
}

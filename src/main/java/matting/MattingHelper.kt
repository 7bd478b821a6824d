package matting

import app.databinding.VideoEditBinding
import app.util2.AppHelper
import com.synerix.android.media.editorbase.base.FilterInfo
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import functions.Block0

/** The pip controller's matting (background removal) steps. */
object MattingHelper {

    /** Stops a matting running on [info] (then [done] runs) and clears its filter, before a replace. */
    @JvmStatic
    fun clearMattingBeforeReplace(info: MediaInfo, done: Block0?) = AppHelper.applyMediaInfo(info, done)

    /** Sets (or with null removes) [info]'s matting filter and puts it on the engine clip. */
    @JvmStatic
    fun setMattingFilter(info: MediaInfo, filter: FilterInfo?) {
        info.filterData.mattingInfo = filter
        val project = StreamingProjectManager.currentProject ?: return
        val clip = project.getClipFor(info) ?: return
        project.applyFilterData(info, clip, if (info.isVideo) "video_matting_key" else "matting_key")
    }

    /** The Matting menu item shows as selected while the clip has matting. */
    @JvmStatic
    fun updateMattingState(binding: VideoEditBinding, selected: Boolean) = AppHelper.updateMattingItems(binding, selected)
}

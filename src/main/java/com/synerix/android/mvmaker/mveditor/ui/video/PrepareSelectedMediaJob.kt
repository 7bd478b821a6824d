/*
 * Runs as a coroutine block that finalises selected media in order. It moves prepared stock
 * materials into the files directory and copies their local path onto each MediaInfo. It then
 * passes the list to MediaEditUtils.retainMatching with LOCAL_VIDEO_FILTER and probes resolution
 * with the given streaming context.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.mveditor.edit.fragment.backward.MediaEditUtils
import com.synerix.android.mvmaker.mveditor.material.BaseMaterial
import com.meicam.sdk.NvsStreamingContext

class PrepareSelectedMediaJob(
    private val list: ArrayList<MediaInfo>,
    private val activity: MaterialSelectActivity,
    private val streamingContext: NvsStreamingContext
) : suspend kotlinx.coroutines.CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        for (info in list) {
            if (info.stockInfo is BaseMaterial) {
                val material = if (info.stockInfo is BaseMaterial) info.stockInfo as BaseMaterial else null
                // Materials that are not prepared keep their current localPath.
                if (material != null && material.isPrepared()) {
                    material.moveToFilesDir()
                    // A null path after the move is stored as an empty string.
                    info.localPath = material.localPath ?: ""
                }
            }
        }
        MediaEditUtils.retainMatching(list, { VideoPageActions.LOCAL_VIDEO_FILTER(it) as Boolean }, null)
        // Probing runs only after the paths are updated, so it sees the moved files.
        activity.albumViewModel.probeMediaResolution(streamingContext, list)
    }
}

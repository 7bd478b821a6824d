/*
 * Runs as a coroutine block that moves prepared stock materials into the files directory and
 * copies their local path onto each MediaInfo. It then probes resolution for the whole list with
 * the shared streaming context.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.util.StreamingContextProvider
import com.synerix.android.mvmaker.mveditor.material.BaseMaterial

class PrepareStockPathsJob(
    private val list: ArrayList<MediaInfo>,
    private val activity: MaterialTemplateSelectActivity
) : suspend kotlinx.coroutines.CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        for (info in list) {
            if (info.stockInfo is BaseMaterial) {
                val material = if (info.stockInfo is BaseMaterial) {
                    info.stockInfo as BaseMaterial
                } else {
                    null
                }
                // Materials that are not prepared keep their current localPath.
                if (material != null && material.isPrepared()) {
                    material.moveToFilesDir()
                    // A null path after the move is stored as an empty string.
                    info.localPath = material.localPath ?: ""
                }
            }
        }
        // Probing comes after the loop, so it sees the updated paths.
        activity.albumViewModel.probeMediaResolution(
            StreamingContextProvider.getStreamingContext(),
            list
        )
    }
}

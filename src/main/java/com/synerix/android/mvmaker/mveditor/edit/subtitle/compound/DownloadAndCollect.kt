package com.synerix.android.mvmaker.mveditor.edit.subtitle.compound

import com.synerix.android.media.editorbase.download.ResDownloader
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.i0_2
import kotlinx.coroutines.n0_2
import java.io.File

/**
 * 下载并收集结果
 *
 */
class DownloadAndCollect(
    private val url: String,
    private val file: File,
    private val targetZipFile: File,
    private val vFxWrapper: BaseFolderPicker,
    private val callbackFlow: i0_2<BaseFolderPicker>,
    private val viewModel: CompoundVfxViewModel,
) {

    /**
     * flowOn moves only the download upstream onto n0_2.b; the collector still runs in the
     * caller's context, and collect suspends until the download flow completes.
     */
    suspend fun collect() {
        val flow = ResDownloader.download(file, url).flowOn(n0_2.b)
        val flowCollector = VideoFxDownloadCollector(targetZipFile, vFxWrapper, callbackFlow, viewModel)
        flow.collect(flowCollector)
    }


}

/*
 * Announces a download start on the stock event flow. It then shows the download progress dialog
 * unless one with the same tag is already present. The dialog's pending mode follows the
 * activity's image-only flag, and its type follows the retry flag. In image-only mode the dialog
 * also follows the first media's download state. ShowDownloadProgressJob wraps the call as a
 * coroutine block.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.mveditor.material.BaseMaterial
import androidx.lifecycle.map

private suspend fun showDownloadProgress(
    viewModel: StockMediaViewModel,
    activity: StockMaterialBaseActivity,
    mediaList: List<MediaInfo>,
    isRetry: Boolean,
) {
    viewModel.stockEventFlow.emit(DownloadStartEvent)
    // The tag lookup keeps a second progress dialog from being shown while one already exists.
    if (activity.supportFragmentManager.findFragmentByTag("DownloadProgressFragment") == null) {
        val dialog = DownloadProgressFragment()
        dialog.isPendingMode = activity.isImageOnlyMode
        if (activity.isImageOnlyMode) {
            // If the list is empty, the stockInfo is not a BaseMaterial, or there is no state
            // LiveData, selectedListLiveData is left unset.
            mediaList.getOrNull(0)?.stockInfo?.let { info ->
                (info as? BaseMaterial)?.downloadStateLiveData?.let { stateLiveData ->
                    // Each state change of the first media hands the dialog that one-item list.
                    dialog.selectedListLiveData = stateLiveData.map { mediaList.take(1) }
                }
            }
        }
        // The type string is "retry" when isRetry is true and "add" otherwise.
        dialog.type = if (isRetry) {
            "retry"
        } else {
            "add"
        }
        dialog.show(activity.supportFragmentManager, "DownloadProgressFragment")
    }
}

/**
 * showDownloadProgress launched by the stock view model's downloadAll. The continuation argument
 * is not used.
 */
class ShowDownloadProgressJob(
    private val viewModel: StockMediaViewModel,
    private val activity: StockMaterialBaseActivity,
    private val mediaList: List<MediaInfo>,
    private val isRetry: Boolean,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?
) : suspend kotlinx.coroutines.CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        showDownloadProgress(viewModel, activity, mediaList, isRetry)
    }
}

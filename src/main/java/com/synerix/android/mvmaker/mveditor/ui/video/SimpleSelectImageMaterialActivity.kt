/*
 * Album screen that picks one stock image and returns its local path to the caller. A download
 * request replaces selectedMedia with the chosen item and starts its download. When
 * onMediaListChanged reports no failures, the first selected item takes the material's local path
 * if the material is prepared. The activity then finishes with RESULT_OK and an "image_path"
 * extra, or shows a toast first when there is no path. Failed items open a retry dialog instead.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import androidx.activity.addCallback
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.mveditor.material.BaseMaterial
import com.vidma.editor.R

class SimpleSelectImageMaterialActivity : AlbumActivity() {

    val selectedMedia = ArrayList<MediaInfo>()

    private val backPressedCallback = Runnable {
        finish()
    }

    override val isAlbumVisible: Boolean
        get() = false

    override val isAiLabVisible: Boolean
        get() = true

    override val isImageOnlyMode: Boolean
        get() = true

    override val isVideoOnlyMode: Boolean
        get() = false

    override val initialPage: Int
        get() = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this) { backPressedCallback.run() }
    }

    override fun onStockMediaPreview(mediaInfo: MediaInfo) {
        // Do nothing
    }

    override fun onStockMediaDownload(info: MediaInfo) {
        selectedMedia.clear()
        selectedMedia.add(info)
        isAlbumTabPending = true
        stockViewModel.download(
            lifecycleOwner = this,
            mediaInfoList = selectedMedia.toList(),
            isHighestPrio = false
        )
    }

    override fun onStockMediaPicked(mediaInfo: MediaInfo) {
        selectedMedia.remove(mediaInfo)
    }

    override fun onAlbumReady() {
        isAlbumTabPending = false
        for (item in selectedMedia.toList()) {
            albumViewModel.emit(AddMediaAction(item))
        }
    }

    override fun onMediaListChanged(errorMediaList: List<MediaInfo>) {
        if (errorMediaList.isNotEmpty()) {
            stockViewModel.retryState = 1
            isAlbumTabPending = false
            val actionName = getString(R.string.vidma_retry)
            showRedownloadErrorDialog(
                mediaList = errorMediaList,
                actionName = actionName,
                positiveButtonClick = ShowErrorMediaAction(this, errorMediaList),
                onThumbnailError = ErrorMediaReporter(this, errorMediaList)
            )
        } else {
            // Only the first item is used; with an empty selection nothing happens and the
            // activity stays open.
            val picked = selectedMedia.firstOrNull()
            if (picked != null) {
                if (picked.stockInfo is BaseMaterial) {
                    picked.stockInfo.let { material ->
                        if (material is BaseMaterial) {
                            if (material.isPrepared) {
                                // An unprepared material leaves localPath unchanged, while a
                                // prepared one with a null path yields an empty string, which the
                                // blank check below rejects.
                                picked.localPath = material.localPath ?: ""
                            }
                        }
                    }
                }
                // stockInfo is cleared before the result is built, whether or not a path was taken
                // from it.
                picked.stockInfo = null
                // A null, empty or whitespace-only path counts as missing.
                if (picked.localPath.isNullOrBlank().not()) {
                    Intent().also {
                        it.putExtra("image_path", picked.localPath)
                        setResult(Activity.RESULT_OK, it)
                    }
                } else {
                    Toast.makeText(
                        this,
                        R.string.vidma_unexpected_error,
                        Toast.LENGTH_SHORT
                    ).show()
                }
                // The activity finishes in both branches, so a missing path ends the screen
                // without setting a result.
                finish()
            }
        }
    }
}

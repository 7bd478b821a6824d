/*
 * Album screen that downloads one stock item and passes it to ProcessSelectedMediaCoroutine. A
 * download request replaces selectedMedia with that item, marks the album tab pending and starts
 * its download. onMediaListChanged then either processes a copy of the selection on the IO
 * dispatcher or shows a retry dialog for the failed items. onAlbumReady replays the selection into
 * the album view model.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import androidx.activity.addCallback
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.util.StreamingContextProvider
import com.vidma.editor.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class QuickSelectVideoMaterialActivity : AlbumActivity() {

    /**
     * Download requests replace the whole selection, picking an item removes it, and album
     * readiness and list changes both read it.
     */
    val selectedMedia = ArrayList<MediaInfo>()

    private val backPressedCallback = Runnable {
        finish()
    }

    override val bottomTabSelector: Int
        get() = 0

    override val initialPage: Int
        get() = 0

    override val isAlbumVisible: Boolean
        get() = false

    override val isImageOnlyMode: Boolean
        get() = true

    override fun onAlbumReady() {
        isAlbumTabPending = false
        for (it in selectedMedia.toList()) {
            albumViewModel.emit(AddMediaAction(it))
        }
    }

    override fun onStockMediaPreview(mediaInfo: MediaInfo) {
        // Do nothing
    }

    override fun onStockMediaDownload(info: MediaInfo) {
        // Clearing first keeps exactly one item selected, so a second download request replaces
        // the first.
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

    override fun onMediaListChanged(errorMediaList: List<MediaInfo>) {
        // With no failures and a non-empty selection, processing starts; with no failures and
        // nothing selected, nothing happens.
        if (errorMediaList.isEmpty()) {
            if (selectedMedia.isNotEmpty()) {
                val context = StreamingContextProvider.getStreamingContext()
                albumViewModel.isEnabledLive.value = true
                // The coroutine gets a copy, so the background work does not share the mutable
                // selection list.
                val mediaList = ArrayList(selectedMedia)
                lifecycleScope.launch(Dispatchers.IO) {
                    ProcessSelectedMediaCoroutine(mediaList, this@QuickSelectVideoMaterialActivity, context).run()
                }
            }
        } else {
            // On failure the retry state is set to 1 and the pending flag is cleared before the
            // dialog offers a retry.
            stockViewModel.retryState = 1
            isAlbumTabPending = false
            val actionName = getString(R.string.vidma_retry)
            showRedownloadErrorDialog(
                mediaList = errorMediaList,
                actionName = actionName,
                positiveButtonClick = ErrorMediaDialogAction(this, errorMediaList),
                onThumbnailError = ErrorMediaPostAction(this, errorMediaList)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // give the select album bar a horizontal weight of 1
        binding.llSelectAlbum.apply {
            val layoutParams = layoutParams as ConstraintLayout.LayoutParams
            layoutParams.horizontalWeight = 1f
            this.layoutParams = layoutParams
        }

        // constrain the select album bar's top to the parent
        binding.llSelectAlbum.apply {
            val layoutParams = layoutParams
            (layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                // Zero is ConstraintLayout's PARENT_ID, so the bar's top is tied to the parent's
                // top.
                topToTop = 0
            }
        }

        onBackPressedDispatcher.addCallback(this) { backPressedCallback.run() }
    }
}

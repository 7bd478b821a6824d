/*
 * Lets the user pick one stock media item, downloads it and adds it to the project.
 * onStockMediaDownload replaces selectedMedia with that single item and calls downloadAll.
 * onMediaListChanged then imports the result or offers a retry. The import updates format and
 * index on the IO dispatcher and registers the clips with MediaRepository. Back on the main thread
 * it drops clips below the minimum duration and adds the rest through addMediaWithVideoThumbnail.
 * pickerLauncher is registered with PickerCallbacks and finishes the activity when it is invoked.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.util.StreamingContextProvider
import com.synerix.android.mvmaker.mveditor.data.MediaRepository
import com.vidma.editor.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class QuickSelectImageMaterialActivity : StockMaterialBaseActivity() {

    /**
     * Holds at most one item, because onStockMediaDownload clears it before adding and every other
     * method only removes.
     */
    val selectedMedia = ArrayList<MediaInfo>()
    private val pickerLauncher = { finish() }

    override val initialPage get() = 1

    /**
     * Missing intent or extra means false.
     */
    override fun isCollectionMode() = intent?.getBooleanExtra("show_gif", false) ?: false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PickerCallbacks.register(pickerLauncher)
    }

    override fun onStockMediaPicked(mediaInfo: MediaInfo) {
        selectedMedia.remove(mediaInfo)
    }

    override fun onStockMediaPreview(mediaInfo: MediaInfo) = Unit

    override fun onStockMediaDownload(info: MediaInfo) {
        selectedMedia.clear()
        selectedMedia.add(info)
        isSubscriptionLayoutVisible = true
        getStockViewModel().downloadAll(this, selectedMedia.toList(), false)
    }

    override fun onAlbumReady() {
        isSubscriptionLayoutVisible = false
        // A snapshot is iterated, so changes to selectedMedia made while the events are applied do
        // not disturb the loop.
        selectedMedia.toList().forEach {
            getAlbumViewModel().applyEdit(CancelMaterialEvent(it))
        }
    }

    override fun onMediaListChanged(errorMediaList: List<MediaInfo>) {
        if (errorMediaList.isEmpty()) {
            // When there are no errors and nothing is selected, nothing happens.
            if (selectedMedia.isNotEmpty()) {
                val streamingContext = StreamingContextProvider.getStreamingContext()
                getAlbumViewModel().isEnabledLive.value = true
                // The selection is copied before the IO work, so later picks do not change this
                // import.
                val selectedMediaList = ArrayList(selectedMedia)
                lifecycleScope.launch(Dispatchers.IO) {
                    val mediaMap = mutableListOf<MediaDownloadKey>()
                    selectedMediaList.forEach {
                        // Each clip's media group has its format and index updated, and the
                        // callback bumps the media pool version. Every clip and group pair is then
                        // registered with initMediaMap.
                        val model = TrackEditController.getMediaPoolController().getMediaGroup(it)
                        //update format and index
                        MediaRepository.updateFormatAndIndexSilently(
                            model,
                            streamingContext
                        ) { group ->
                            //update editor duration
                            TrackEditController.getMediaPoolController()
                                .updateMediaPoolVersion(group, false)
                        }
                        mediaMap.add(MediaDownloadKey(it, model))
                    }
                    MediaRepository.initMediaMap(mediaMap)
                    withContext(Dispatchers.Main) {
                        // If the activity is closing, the album is re-enabled and nothing is
                        // added.
                        if (isFinishing || isDestroyed) {
                            getAlbumViewModel().isEnabledLive.value = true
                        } else {
                            val uuidList = ArrayList<String>()
                            var removed = false
                            selectedMediaList.forEach {
                                // Short clips are removed quietly, and one toast covers all of
                                // them.
                                if (it.durationMs < Slideshow.MIN_MEDIA_DURATION_US) {
                                    getAlbumViewModel().removeMedia(it, quiet = true)
                                    removed = true
                                } else {
                                    uuidList.add(it.uuid)
                                }
                            }
                            if (removed) {
                                ToastUtil.toast(
                                    this@QuickSelectImageMaterialActivity,
                                    R.string.vidma_video_too_short_to_add
                                )
                            }
                            if (uuidList.isNotEmpty()) {
                                addMediaWithVideoThumbnail(
                                    uuidList = uuidList,
                                    replaceMap = mutableMapOf(),
                                    themePlacedMap = mutableMapOf(),
                                    reorderClips = false,
                                    moveToTop = NormalHelper.isTopType(),
                                    logGroup = true
                                )
                            } else {
                                // When every clip was too short, the album is re-enabled and
                                // nothing is added.
                                getAlbumViewModel().isEnabledLive.value = true
                            }
                        }
                    }
                }
            }
        } else {
            // After failures, downloads drop to one at a time. Retry downloads only the failed
            // items again; dismissing removes them from the album.
            getStockViewModel().maxConcurrentDownloads = 1
            isSubscriptionLayoutVisible = false
            showRedownloadErrorDialog(
                errorList = errorMediaList,
                success = getString(R.string.vidma_retry),
                onSuccess = {
                    isSubscriptionLayoutVisible = true
                    getStockViewModel().downloadAll(this, errorMediaList, false)
                },
                onDismiss = {
                    errorMediaList.forEach { getAlbumViewModel().removeMedia(it, false) }
                },
            )
        }
    }
}

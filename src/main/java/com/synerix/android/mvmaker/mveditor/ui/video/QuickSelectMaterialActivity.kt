/*
 * Downloads one chosen stock media item and adds it to the open project, either into a template
 * preview or onto a track. onCreate reads the replace index, track type and start point from the
 * intent; the start point defaults to the current project's start. It also sets replaceMode and
 * whether to preview. As in the image picker, onMediaListChanged updates format and index on the
 * IO dispatcher and then filters out short clips on the main thread. A template project sends the
 * uuids to processSelectedVideo. Any other project calls addMediaWithMainTrack, at the given
 * replace index or at computeInsertIndex's position.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.media.editorbase.meishe.util.StreamingContextProvider
import com.synerix.android.mvmaker.mveditor.data.MediaRepository
import com.vidma.editor.R
import editor.getStartPointMs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class QuickSelectMaterialActivity : StockMaterialBaseActivity() {

    val selectedMedia = ArrayList<MediaInfo>()
    /**
     * Taken from start_point_ms, or from the current project's start point when that extra is
     * missing.
     */
    var startPointMs = 0L
    /**
     * Passed unchanged to addMediaWithMainTrack.
     */
    var trackType = 2
    /**
     * -1 means insert rather than replace, and it also turns replaceMode off.
     */
    var replaceIndex = -1
    private var pendingRefresh: Boolean = false
    /** True while the picked media is being imported into the project (ApplyMediaSelectionCoroutine). */
    var isImporting = false
    private val pickerLauncher = { finish() }

    override val isImageOnlyMode get() = true

    /**
     * The tab comes from init_tab_index and defaults to the first tab.
     */
    override val initialPage get() = intent?.getIntExtra("init_tab_index", 0) ?: 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        replaceIndex = intent?.getIntExtra("replace_index", -1) ?: -1
        albumViewModel.replaceMode = replaceIndex != -1
        trackType = intent?.getIntExtra("track_type", 2) ?: 2
        val defaultStartPointMs = StreamingProjectManager.getCurrentProject().getStartPointMs()
        startPointMs = intent?.getLongExtra("start_point_ms", defaultStartPointMs) ?: defaultStartPointMs
        PickerCallbacks.register(pickerLauncher)
        // isFirstRun is true only when a template preview will be used.
        getAlbumViewModel().isFirstRun = shouldShowPreview()
    }

    override fun onStockMediaPicked(mediaInfo: MediaInfo) {
        selectedMedia.remove(mediaInfo)
    }

    override fun onStockMediaPreview(mediaInfo: MediaInfo) = Unit

    override fun onStockMediaDownload(info: MediaInfo) {
        // Only the latest download request is kept, so at most one item is imported.
        selectedMedia.clear()
        selectedMedia.add(info)
        isSubscriptionLayoutVisible = true
        getStockViewModel().downloadAll(this, selectedMedia.toList(), false)
    }

    override fun shouldShowPreview(): Boolean {
        // Only a project_type of exactly "TemplateProject" enables preview. A missing extra
        // disables it.
        return intent?.getStringExtra("project_type") == "TemplateProject"
    }

    override fun onAlbumReady() {
        isSubscriptionLayoutVisible = false
        selectedMedia.toList().forEach {
            getAlbumViewModel().applyEdit(CancelMaterialEvent(it))
        }
    }

    override fun onMediaListChanged(errorMediaList: List<MediaInfo>) {
        if (errorMediaList.isEmpty()) {
            // The layout is hidden as soon as the downloads succeed, before the import starts.
            isSubscriptionLayoutVisible = false
            if (selectedMedia.isNotEmpty()) {
                val streamingContext = StreamingContextProvider.getStreamingContext()
                getAlbumViewModel().isEnabledLive.value = true
                // The selection is copied before the IO work, so later picks do not change this
                // import.
                val selectedMediaList = ArrayList(selectedMedia)
                lifecycleScope.launch(Dispatchers.IO) {
                    val mediaMap = mutableListOf<MediaDownloadKey>()
                    selectedMediaList.forEach {
                        // Each clip's format and index are updated, and the callback bumps the
                        // media pool version. The clip and group pairs are then registered in one
                        // initMediaMap call.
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
                        // If the activity is closing, the album is only re-enabled.
                        if (isFinishing || isDestroyed) {
                            getAlbumViewModel().isEnabledLive.value = true
                        } else {
                            val uuidList = ArrayList<String>()
                            var removed = false
                            selectedMediaList.forEach {
                                // Clips shorter than the minimum are removed quietly, and one
                                // toast covers all of them.
                                if (it.durationMs < Slideshow.MIN_MEDIA_DURATION_US) {
                                    getAlbumViewModel().removeMedia(it, quiet = true)
                                    removed = true
                                } else {
                                    uuidList.add(it.uuid)
                                }
                            }
                            if (removed) {
                                ToastUtil.toast(
                                    this@QuickSelectMaterialActivity,
                                    R.string.vidma_video_too_short_to_add
                                )
                            }
                            if (uuidList.isNotEmpty()) {
                                if (shouldShowPreview()) {
                                    processSelectedVideo(uuidList)
                                } else {
                                    val index: Int
                                    val isMiddle: Boolean
                                    // A given replace index is used as is, and isMiddle is true
                                    // only for index 1. For example, replace_index 1 gives (1,
                                    // true) and 0 gives (0, false). Otherwise computeInsertIndex
                                    // supplies both values as a pair.
                                    if (replaceIndex >= 0) {
                                        index = replaceIndex
                                        isMiddle = replaceIndex == 1
                                    } else {
                                        val numberIndex = computeInsertIndex()
                                        index = numberIndex.first
                                        isMiddle = numberIndex.second
                                    }
                                    addMediaWithMainTrack(
                                        index,
                                        uuidList,
                                        isMiddle,
                                        trackType
                                    )
                                }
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

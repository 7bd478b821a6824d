package com.synerix.android.mvmaker.mveditor.ui.video

import app.project.MediaGroup
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.util.StreamingContextProvider
import com.synerix.android.mvmaker.base.AppPrefs
import com.synerix.android.mvmaker.mveditor.data.MediaInfoFilter
import com.synerix.android.mvmaker.mveditor.data.MediaRepository
import com.synerix.android.mvmaker.mveditor.edit.fragment.backward.MediaEditUtils
import com.synerix.android.mvmaker.mveditor.edit.pip.PipAction
import com.synerix.android.mvmaker.mveditor.edit.pip.PipSelect
import com.synerix.android.mvmaker.mveditor.ui.video.compress.CompressProgressFragment
import com.synerix.android.mvmaker.mveditor.ui.video.compress.VideoCompressor
import com.synerix.android.mvmaker.mveditor.util.AppDatabaseHolder
import com.synerix.android.mvmaker.mveditor.util.setSpannedText
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.common.base.logEvent
import com.meicam.sdk.NvsStreamingContext
import com.vidma.editor.R
import e4.DeviceOrientation
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.LogConfig
import report.ErrorReporter

class AlbumViewModel : ViewModel() {
    val repository: MediaRepository by lazy { MediaRepository.lock.getInstance(coil.request.p_2.c()) }
    val mediaItems = androidx.lifecycle.p0_2<List<MediaGroup>>()
    @JvmField val loadingState = androidx.lifecycle.p0_2(false)
    /** mediaItems (the album groups) under the name the album list's click reads. */
    @JvmField val groups: androidx.lifecycle.p0_2<List<MediaGroup>> = mediaItems
    val chosenGroup = MutableLiveData<MediaGroup>()
    @JvmField val selectedItem = MediatorLiveData<MediaGroup>().apply {
        addSource(chosenGroup) { value = it }
        // A new media list selects the first group flagged as changed. A chosen group replaces the
        // selection directly.
        addSource(mediaItems) { updateSelectedItem() }
    }
    val previewMedia = MutableLiveData<MediaInfo>()
    @JvmField val canSelect = androidx.lifecycle.p0_2(false)
    val canCompress = MutableLiveData(false)
    @JvmField val selectedMediaList = androidx.lifecycle.p0_2<List<MediaInfo>>()
    /** The selection the album rows show (the picked media), as the row bindings hold it. */
    @JvmField val selectionState = selectedMediaList
    private val mutableLoadRequests = MutableSharedFlow<Boolean>()
    val loadRequests = mutableLoadRequests.asSharedFlow()
    val compressProgress = MutableLiveData<Int>()
    @JvmField val compressTotal = androidx.lifecycle.p0_2<Int>()
    @Volatile
    var loadEnabled = true
    var imageEnabled = true
    var videoEnabled = true
    var mediaInfo: MediaInfo? = null

    val eventChannel = Channel<MaterialEvent>()
    val eventFlow = eventChannel.receiveAsFlow()

    /** The preview's select (true) or dismiss (false) of the pending preview media. */
    val selectChannel = Channel<Boolean>()
    val selectFlow = selectChannel.receiveAsFlow()
    val shownStockIds = LinkedHashSet<String>()

    val progressChannel = Channel<Pair<Int, Int>>()
    val progressFlow = progressChannel.receiveAsFlow()
    var maxSelectCount = Int.MAX_VALUE
    @JvmField var isFirstRun = false
    // Number of picked media that still need compression
    @Volatile
    @JvmField var skippedCount = 0
    @JvmField var pendingResult = androidx.lifecycle.p0_2<List<MediaInfo>>()
    /** The album list the second paging collector (templates' video sources) delivers. */
    @JvmField var secondaryLive = androidx.lifecycle.p0_2<List<MediaInfo>>()
    var resultLiveData = androidx.lifecycle.p0_2<List<List<*>>>()

    /** Whether the stock media rows show their selection badge and frame (for a selected index above 0). */
    @JvmField var selectedItems: Boolean = true

    /** The album page (tab) shown; set to the screen's initial page when it first opens. */
    @JvmField val mediaSelection = androidx.lifecycle.p0_2<Int>()

    /** Whether the selection bar (the album screen's third frame) is shown. */
    @JvmField val isEnabledLive = androidx.lifecycle.p0_2(false)

    /** True while the album lists load (set before the IO load starts). */
    @JvmField val albumLoading = androidx.lifecycle.p0_2(false)

    /** Whether the stock tab is on, so grouped albums are built active. */
    var isActive = false

    /** The screen's mode flags, set before the album load starts: videos shown (videoEnabled) and
     * images shown (imageEnabled, on where the AI lab tab is). */
    var showVideo: Boolean
        get() = videoEnabled
        set(value) {
            videoEnabled = value
        }
    var showAiLab: Boolean
        get() = imageEnabled
        set(value) {
            imageEnabled = value
        }

    /** albumLoading under the name the local album page observes. */
    val loadingLocalAlbum get() = albumLoading

    /** The album's video and image lists as the loader emits them (see MergeVideoListsFunction). */
    suspend fun mergeMediaLists(videos: List<MediaInfo>, images: List<MediaInfo>): List<List<MediaInfo>> =
        MergeVideoListsFunction(this)(videos, images)

    /** Reuses a compressed copy of the media, or queues it in processMedias (checkCompressed). */
    fun probeMedia(info: MediaInfo, processMedias: ArrayList<MediaInfo>) = checkCompressed(info, processMedias)

    /** skippedCount under the name the compressor's cancel reads. */
    val optimizeCount: Int get() = skippedCount

    /** Whether an optimize (compression) pass is running; the compressor's cancel clears it. */
    val isOptimizing = OptimizingState()

    /** The picked media (selectedMediaList) as the stock and media item clicks read it. */
    @JvmField val selectedMaterials = selectedMediaList

    /** Set while a picked media replaces one clip: tapping a selected item selects it again. */
    @JvmField var replaceMode = false

    /** isMaxSelected under the name the item clicks use. */
    fun isSelectionFull(): Boolean = isMaxSelected()

    /** applyEdit under the name the item clicks use. */
    fun sendEvent(event: MaterialEvent) = applyEdit(event)

    /** The material events (select, cancel, preview ...) the screens collect; each collector gets every event. */
    val events: kotlinx.coroutines.flow.Flow<MaterialEvent> = eventFlow.shareIn(viewModelScope, kotlinx.coroutines.flow.SharingStarted.WhileSubscribed())

    /** applyEdit under the names the screens call: sends the event on the events channel. */
    fun postEvent(event: MaterialEvent) = applyEdit(event)

    fun emit(event: MaterialEvent) = applyEdit(event)

    fun post(event: MaterialEvent) = applyEdit(event)

    fun sendPreviewEvent(event: MaterialEvent) = applyEdit(event)

    companion object {
        /** Numbers the selected media 1..n in list order. */
        @JvmStatic
        fun reindexSelection(mediaList: List<MediaInfo>) {
            mediaList.forEachIndexed { index, mediaInfo ->
                mediaInfo.selectedIndex = index + 1
            }
        }

        /** Selects the first group of the media list flagged as changed (see updateSelectedItem). */
        @JvmStatic
        fun updateSelectedItem(viewModel: AlbumViewModel) {
            viewModel.updateSelectedItem()
        }
    }
    @JvmField var selectedPipUuid = ""
    val mutableSelection = MutableSharedFlow<PipAction>()
    val selection = mutableSelection.asSharedFlow()

    init {
        mediaItems.observeForever { updateSelectedItem(); selectedMediaPairs() }
    }

    fun isMaxSelected(): Boolean =
        selectedMediaList.value?.filter {
            // Entries with id 0 do not count toward the limit.
            it.id != 0L
        }.orEmpty().size >= maxSelectCount

    // Reuses an already compressed copy of the media if one exists, otherwise queues it for compression
    private fun checkCompressed(info: MediaInfo, optimizedMedia: ArrayList<MediaInfo>) {
        runCatching {
            val processInfo = info.processInfo
            val startMs = processInfo?.startMs ?: 0L
            val durationMs = processInfo?.durationMs ?: 0L
            val existMedia = AppDatabaseHolder.getDatabase().compressDao()
                .findValidCompressed(startMs, durationMs, info.localPath)
            if (LogConfig.isLoggable(3)) {
                val msg = "existMedia=$existMedia"
                Log.d("AlbumViewModel", msg)
                if (LogConfig.writeToFile) {
                    LogHelper.log("AlbumViewModel", msg)
                }
            }
            // The stored copy is reused only if a database row exists, its file is still on disk
            // and the streaming context can read it; otherwise the media is queued and counted.
            if (existMedia != null && File(existMedia.compressPath).exists()) {
                val errorInfo = StringBuilder()
                val avFileInfo = StreamingContextProvider.getStreamingContext()
                    .getAVFileInfoWithError(existMedia.compressPath, 2, errorInfo)
                if (avFileInfo != null) {
                    info.localPath = existMedia.compressPath
                    // The file info duration is divided by 1000 to give milliseconds, so 5,000,000
                    // becomes 5,000.
                    info.durationMs = avFileInfo.duration / 1000
                    val rotation = avFileInfo.getVideoStreamRotation(0)
                    val nvsSize = avFileInfo.getVideoStreamDimension(0)
                    // Rotation 1 or 3 swaps the stored dimensions, so a 1920x1080 stream with
                    // rotation 1 is recorded as 1080x1920.
                    info.resolution = if (rotation != 1 && rotation != 3) {
                        Pair(nvsSize.width, nvsSize.height)
                    } else {
                        Pair(nvsSize.height, nvsSize.width)
                    }
                    // Trim is rebased onto the compressed copy. With startMs 5,000 and trimStartMs
                    // 2,000, the copy is trimmed in at 3,000.
                    val relativeTrimInMs = startMs - existMedia.trimStartMs
                    info.trimInMs = relativeTrimInMs
                    if (info.isImage) {
                        info.durationMs = 300000L
                        info.trimOutMs = 3000L
                    } else {
                        // With a processed duration of 4,000 and a trim in of 3,000, trim out is
                        // 7,000. Without a processed duration the whole compressed copy is used.
                        info.trimOutMs = if (durationMs > 0L)
                            relativeTrimInMs + durationMs else info.durationMs
                    }
                } else {
                    optimizedMedia.add(info)
                    skippedCount++
                }
            } else {
                optimizedMedia.add(info)
                skippedCount++
            }
        }.onFailure {
            ErrorReporter.report(it)
        }
    }

    internal fun updateSelectedItem() {
        // Nothing is posted when there is no list or no changed group. postValue lets this run off
        // the main thread.
        val items = mediaItems.value ?: return
        val group = items.firstOrNull {
            it.changed
        } ?: return
        selectedItem.postValue(group)
    }


    suspend fun checkOptimization(
        activity: FragmentActivity,
        mediaInfos: ArrayList<MediaInfo>,
        onDismiss: ((List<MediaInfo>) -> Unit)?
    ) {
        val isLandscape = DeviceOrientation.get(activity) == 2
        var skipTips = true
        val shouldOptimization = AppPrefs.getBoolean("Video Optimization", !isLandscape)
        val currentOrientation = DeviceOrientation.get(activity)
        val optimizedMedia = ArrayList<MediaInfo>()
        // Only videos whose shorter side exceeds the limit are candidates. A 1920x1080 video is
        // queued under the 720 limit but not under 1080.
        val maxResolution = if (currentOrientation == 0) 720 else 1080
        // Reset before the pass, because checkCompressed increments this count.
        skippedCount = 0
        // The database and file checks run on the IO dispatcher.
        withContext(Dispatchers.IO) {
            for (info in mediaInfos) {
                if (info.isImage) continue
                val (width, height) = info.resolution
                if (shouldOptimization && minOf(width, height) > maxResolution) {
                    skipTips = false
                    checkCompressed(info, optimizedMedia)
                }
            }
        }

        // With nothing to compress, the callback gets the original list at once.
        if (optimizedMedia.isEmpty()) {
            onDismiss?.invoke(mediaInfos)
            return
        }
        val quality = if (currentOrientation == 0) 2 else 3
        if (skippedCount > 0) {
            logEvent("ve_3_video_page_optimize_show") {
                it.putString("num", skippedCount.toString())
            }
        }

        // The flag is stored before the tips dialog is shown, so the tips appear at most once.
        if (!skipTips && !AppPrefs.getBoolean("isShownCompressTips", false)) {
            AppPrefs.putBoolean("isShownCompressTips", true)

            val dialog = MaterialAlertDialogBuilder(activity, R.style.AlertDialogStyle_NoDim).create()
            dialog.show()
            // The content is set after show() so the views looked up below can be found.
            dialog.setContentView(R.layout.dialog_compress_tips)

            val forA: String = activity.getString(R.string.vidma_for_a)
            val youCan: String = activity.getString(R.string.vidma_you_can)
            val formatString = forA.plus(youCan)
            val spannableString = SpannableString(formatString)
            // Only the text after forA gets the translucent colour.
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#99ffffff")),
                forA.length,
                spannableString.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            dialog.findViewById<AppCompatTextView>(R.id.tvTips)?.let {
                it.setSpannedText(viewModelScope, spannableString)
            }

            dialog.setCanceledOnTouchOutside(false)
            dialog.findViewById<TextView>(R.id.tvConfirm)?.setOnClickListener {
                dialog.dismiss()
            }

            // Compression starts only once the tips dialog is dismissed, by confirm or back, since
            // outside touches do not cancel it.
            dialog.setOnDismissListener {
                showCompressProgress(activity, optimizedMedia)
                startCompress(mediaInfos, optimizedMedia, quality, onDismiss, false)
            }
            // Returning here keeps compression from being started a second time.
            return
        }

        showCompressProgress(activity, optimizedMedia)
        startCompress(mediaInfos, optimizedMedia, quality, onDismiss, false)
    }

    fun showCompressProgress(
        activity: FragmentActivity,
        optimizedMedia: ArrayList<MediaInfo>
    ) {
        // This guard keeps a second progress dialog from stacking on an open one.
        if (activity.supportFragmentManager.findFragmentByTag("CompressProgressFragment") != null) {
            return
        }

        compressProgress.value = 0
        compressTotal.value = 0

        val compressProcessFragment = CompressProgressFragment()
        compressProcessFragment.totalProgress =
            optimizedMedia.distinctBy { it.localPath }.size
        compressProcessFragment.show(
            activity.supportFragmentManager,
            "CompressProgressFragment"
        )
    }

    fun startCompress(
        mediaInfos: ArrayList<MediaInfo>,
        optimizedMedia: ArrayList<MediaInfo>,
        currentOrientation: Int,
        onDismiss: ((List<MediaInfo>) -> Any?)?,
        concurrence: Boolean,
    ) {
        // A concurrent run continues from the current progress; otherwise counting starts at 0.
        val total = if (concurrence) {
            compressProgress.value ?: 0
        } else {
            0
        }
        val cb = VideoOptimizeTask(
            this, total, onDismiss?.let { CompressDoneBlock(it) },
            mediaInfos, concurrence, currentOrientation
        )
        // VideoCompressor holds one shared listener, so each call replaces the previous one, even
        // when nothing is queued.
        VideoCompressor.videoPage = cb
        val scope = viewModelScope
        if (optimizedMedia.isNotEmpty()) {
            VideoCompressor.quality = currentOrientation
            VideoCompressor.scope = scope
            // The stop flag is cleared first so an earlier stop does not end the new run.
            VideoCompressor.cancelled.getAndSet(false)
            VideoCompressor.scope.launch(Dispatchers.Main) {
                com.synerix.android.mvmaker.mveditor.ui.video.compress.compileMedia(optimizedMedia)
            }
        }
    }

    fun removeMedia(mediaInfo: MediaInfo, quiet: Boolean) {
        mediaInfo.selected = false
        mediaInfo.selectedIndex = -1
        // Quiet (while loading), only the item flags are cleared and the selection list is left as is.
        if (!quiet) {
            val selection = selectedMediaList
            selection.value?.let { list ->
                val newList = list.toMutableList()
                newList.remove(mediaInfo)
                // Renumbering keeps the remaining items at 1..n after the removal.
                reindexSelection(newList)
                selection.postValue(newList)
            } ?: run {
                selection.postValue(emptyList())
            }
        }
    }

    /**
     * One album page shown: the media type of the page ("album_video", "album_image", "album_all"
     * or "album_none") and the screen that opened the album.
     */
    fun reportShow(from: String?, type: String) {
        logEvent("ve_3_album_show") {
            it.putString("type", type)
            it.putString("from", from)
        }
    }

    fun reportStockShow(filterId: String?, id: String) {
        // Each id is logged at most once for the life of this ViewModel.
        if (id in shownStockIds) return
        shownStockIds.add(id)
        logEvent("ve_3_video_stock_show") {
            it.putString("id", id)
            it.putString("type", filterId)
        }
    }

    /** The preview's loading state; each change is emitted on loadRequests, as setLoading does. */
    var isLoading: Boolean = false
        @JvmName("changeLoading")
        set(value) {
            field = value
            setLoading(value)
        }

    /** isLoading under the name the preview's close action sets. */
    var loading: Boolean
        get() = isLoading
        @JvmName("changeLoadingState")
        set(value) {
            isLoading = value
        }

    fun setLoading(value: Boolean) {
        viewModelScope.launch {
            // emit can suspend until collectors take the value, so it runs in a coroutine. Without
            // subscribers, the value is dropped.
            mutableLoadRequests.emit(value)
        }
    }

    /** The picture-in-picture panel's media list: the device's media into pendingResult (AlbumListCollector 0). */
    suspend fun fetchMaterials() = ObserveMaterialsCoroutine(this).invoke(viewModelScope)

    /** The picture-in-picture panel's video list: videos only into secondaryLive (AlbumListCollector 1). */
    suspend fun fetchCategories() = collectTemplateFlow(this)

    fun selectPip(action: PipAction) {
        if (action is PipSelect) {
            // The uuid is only updated for PipSelect; other actions are emitted as they are.
            selectedPipUuid = action.mediaInfo.uuid
        }
        viewModelScope.launch {
            mutableSelection.emit(action)
        }
    }

    fun applyEdit(action: MaterialEvent) {
        viewModelScope.launch {
            // send suspends until the event is received, so each event waits in its own coroutine.
            eventChannel.send(action)
        }
    }

    fun probeMediaResolution(
        streamContext: NvsStreamingContext,
        data: ArrayList<MediaInfo>
    ) {
        for (info in data) {
            // Stops at the first media the filter rejects
            if (!MediaInfoFilter.ACCEPT_ALL.accept(info)) {
                return
            }
            // Probing is skipped when the resolution is known and the file still exists.
            if (info.resolution.first > 0 && info.resolution.second > 0 && File(info.localPath).exists()) {
                continue
            }
            MediaRepository.updateFormatSilently(streamContext, info)
        }
        // Rejected media are then removed from data in place.
        MediaEditUtils.removeMatching(data, MediaInfoFilter.INVALID_RESOLUTION, null)
        if (LogConfig.isLoggable(3)) {
            val msg = "Find support files: ${data.size}"
            Log.d("MediaRepository", msg)
            if (LogConfig.writeToFile) {
                LogHelper.log("MediaRepository", msg)
            }
        }
    }
}

/** Whether an optimize (compression) pass is running; update may be called from any thread. */
class OptimizingState : MutableLiveData<Boolean>(false) {
    fun update(running: Boolean) = postValue(running)
}

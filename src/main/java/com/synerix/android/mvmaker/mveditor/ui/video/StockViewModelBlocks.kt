package com.synerix.android.mvmaker.mveditor.ui.video

import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.mveditor.material.BaseMaterial
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// The stock view model's (DownloadProgressViewModel) coroutine bodies in the form it starts them
// with ErrorReporter.launch: each runs the suspend function of the same job; the last constructor
// argument is the continuation slot, passed as null.

/** Loads the first page of the current tab (loadMaterialList). */
class LoadMaterialListCoroutine(
    private val viewModel: StockMediaViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadMaterialList()
}

/** Searches the stock site for [text] (searchStock). */
class StockSearchCoroutine(
    private val viewModel: StockMediaViewModel,
    private val text: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = searchStock(viewModel, text)
}

/** Emits [event] on the stock event flow (emitEvent). */
class EventEmitCoroutine(
    private val viewModel: StockMediaViewModel,
    private val event: AlbumUiEvent,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = emitEvent(viewModel, event)
}

/** Downloads one picked stock item (stockMediaDownloadCoroutine). */
class StockMediaDownloadCoroutine(
    private val material: BaseMaterial,
    private val viewModel: StockMediaViewModel,
    private val media: MediaInfo,
    private val forceDownload: Boolean,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        stockMediaDownloadCoroutine(material, viewModel, media, forceDownload)
}

/** The stock search page's category label owner and its popup choices under the popup's names. */
typealias CategoryAdapter = StockMediaAdapter
typealias CategoryChoiceClickListener = VideoCategoryClickListener

/** Starts the downloads of the picked stock media (downloadAll) under the single-pick screens' names. */
fun StockMediaViewModel.download(
    lifecycleOwner: StockMaterialBaseActivity,
    mediaInfoList: List<MediaInfo>,
    isHighestPrio: Boolean,
) = downloadAll(lifecycleOwner, mediaInfoList, isHighestPrio)

/** The retry setting of the single-pick screens: how many downloads run at once (maxConcurrentDownloads). */
var StockMediaViewModel.retryState: Int
    get() = maxConcurrentDownloads
    set(value) {
        maxConcurrentDownloads = value
    }

/** Loads the next stock page of the video or photo tab (loadNextPage) after a retry tap. */
class LoadStockPageJob(
    private val viewModel: StockMediaViewModel,
    private val isVideo: Boolean,
    private val pageIndex: java.util.concurrent.atomic.AtomicInteger,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadNextPage(isVideo, pageIndex)
}

/** The "preview add" event's parameters (provider tag and stock name) under the name the event collector uses. */
internal typealias AnimationListObserver = TypeIdEventParamsAlt

/** An album item tap: the media is checked (probed if needed), then selected or deselected (selectMediaCheck). */
class CheckIsLoadingDataCoroutine(
    private val view: android.view.View,
    private val mediaInfo: MediaInfo,
    private val adapter: AlbumMediaAdapter,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = adapter.selectMediaCheck(view, mediaInfo)
}

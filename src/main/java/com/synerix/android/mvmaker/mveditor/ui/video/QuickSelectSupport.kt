package com.synerix.android.mvmaker.mveditor.ui.video

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch

/** The editor's media pool, where the quick-select screens look up and record picked media. */
object TrackEditController {
    private val mediaPool = MediaPoolController()

    @JvmStatic
    fun getMediaPoolController(): MediaPoolController = mediaPool
}

/** The media pool: the latest format-read entry of each picked media, by uuid. */
class MediaPoolController {
    private val entries = ConcurrentHashMap<String, MediaInfo>()

    /** Count of entries recorded with notify set (each one a new pool version). */
    @Volatile
    var version = 0
        private set

    /** The pool's entry for a picked media: the one recorded for its uuid, else the media itself. */
    fun getMediaGroup(info: MediaInfo): MediaInfo = entries[info.uuid] ?: info

    /** Records group (its format and duration read again) as its uuid's entry. */
    fun updateMediaPoolVersion(group: MediaInfo, notify: Boolean) {
        entries[group.uuid] = group
        if (notify) version++
    }
}

/** A picked media and its media-pool entry (see MediaRepository.initMediaMap). */
data class MediaDownloadKey(val media: MediaInfo, val model: MediaInfo)

/** The slideshow's limits on added media. */
object Slideshow {
    /** Shortest media the quick-select screens add, in ms (compared with durationMs): the album's 100 ms floor. */
    const val MIN_MEDIA_DURATION_US = 100L
}

/** Short toasts by string resource. */
object ToastUtil {
    @JvmStatic
    fun toast(context: Context, resId: Int) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
    }
}

/**
 * Close actions of the open picker screens: register adds one (held weakly, so a finished screen
 * is not kept), finishAll runs and drops them all.
 */
object PickerCallbacks {
    private val callbacks = CopyOnWriteArrayList<WeakReference<() -> Unit>>()

    fun register(callback: () -> Unit) {
        callbacks.removeAll { it.get() == null }
        callbacks.add(WeakReference(callback))
    }

    fun finishAll() {
        val list = callbacks.toList()
        callbacks.clear()
        list.forEach { it.get()?.invoke() }
    }
}

/** Where the point of media added on the image-picking screens goes: on top of the others (stickers). */
object NormalHelper {
    @JvmStatic
    fun isTopType(): Boolean = true
}

/** StreamingProjectManager.importMedia as a suspend call. */
internal suspend fun importMediaFile(localPath: String): Any? =
    suspendCoroutineUninterceptedOrReturn { StreamingProjectManager.importMedia(localPath, it) }

/** The picked media whose uuids are listed, in list order. */
private fun List<MediaInfo>.withUuids(uuidList: List<String>): ArrayList<MediaInfo> =
    uuidList.mapNotNullTo(ArrayList()) { uuid -> firstOrNull { it.uuid == uuid } }

/**
 * The main-track position of the start point: the index of the clip under it (the clip after it
 * when the point is at or past a clip's middle), and whether the point falls inside a clip.
 */
fun QuickSelectMaterialActivity.computeInsertIndex(): Pair<Int, Boolean> {
    val project = StreamingProjectManager.getCurrentProject() ?: return Pair(0, false)
    var clipStartMs = 0L
    project.mediaInfos.forEachIndexed { index, info ->
        val lengthMs = info.trimOutMs - info.trimInMs
        if (startPointMs < clipStartMs + lengthMs) {
            val isMiddle = startPointMs > clipStartMs
            return if (startPointMs - clipStartMs >= lengthMs / 2) Pair(index + 1, isMiddle) else Pair(index, isMiddle)
        }
        clipStartMs += lengthMs
    }
    return Pair(project.mediaInfos.size, false)
}

/**
 * Applies the picked media to the timeline (pip or main-track replace, see
 * ApplyMediaSelectionCoroutine), which sets the result and finishes the screen.
 */
fun QuickSelectMaterialActivity.addMediaWithMainTrack(
    index: Int,
    uuidList: List<String>,
    isMiddle: Boolean,
    trackType: Int
) {
    this.trackType = trackType
    val mediaList = selectedMedia.withUuids(uuidList)
    val project = StreamingProjectManager.getCurrentProject()
    if (project == null) {
        finish()
        return
    }
    lifecycleScope.launch { ApplyMediaSelectionCoroutine(mediaList, this@addMediaWithMainTrack, project)() }
}

/**
 * Template projects: the picked media are prepared (prepared stock moved into the files folder,
 * see prepareMedia) and go through the compress check before they are applied.
 */
fun QuickSelectMaterialActivity.processSelectedVideo(uuidList: List<String>) {
    val mediaList = selectedMedia.withUuids(uuidList)
    val streamingContext = com.synerix.android.media.editorbase.meishe.util.StreamingContextProvider.getStreamingContext()
    lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO) { prepareMedia(mediaList, streamingContext) }
}

/**
 * Hands the picked images back as the screen's result ("data"): processMediaList moves prepared
 * stock files into the files folder and sets their paths, then QuickSelectResultCoroutine.
 */
fun QuickSelectImageMaterialActivity.addMediaWithVideoThumbnail(
    uuidList: List<String>,
    replaceMap: MutableMap<String, MediaInfo>,
    themePlacedMap: MutableMap<String, MediaInfo>,
    reorderClips: Boolean,
    moveToTop: Boolean,
    logGroup: Boolean
) {
    val mediaList = selectedMedia.withUuids(uuidList)
    val streamingContext = com.synerix.android.media.editorbase.meishe.util.StreamingContextProvider.getStreamingContext()
    lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO) { processMediaList(mediaList, this@addMediaWithVideoThumbnail, streamingContext) }
}

/** After the compress check of a template project's picks, applies the (compressed) media. */
class CheckOptimizationLambda(private val activity: QuickSelectMaterialActivity) : (List<MediaInfo>) -> Unit {
    override fun invoke(mediaList: List<MediaInfo>) {
        val project = StreamingProjectManager.getCurrentProject()
        if (project == null) {
            activity.finish()
            return
        }
        activity.lifecycleScope.launch { ApplyMediaSelectionCoroutine(mediaList, activity, project)() }
    }
}

/** Picked media with no usable file (blank local path, or no such file); prepareMediaList drops them. */
class MediaPrepareCallback private constructor() : (MediaInfo) -> Boolean {
    override fun invoke(mediaInfo: MediaInfo): Boolean =
        mediaInfo.localPath.isBlank() || !java.io.File(mediaInfo.localPath).exists()

    companion object {
        @JvmField
        val INSTANCE = MediaPrepareCallback()
    }
}

/** The album screen's stock-add report (StockMaterialBaseActivity.reportStockMediaAdd) on a screen. */
fun StockMaterialBaseActivity.reportStockMediaAdd(mediaList: ArrayList<MediaInfo>) =
    StockMaterialBaseActivity.reportStockMediaAdd(mediaList)

/** The quick video pick's last step: the picked media prepared and handed back (loadAndReturnMedia). */
class ProcessSelectedMediaCoroutine(
    private val mediaList: ArrayList<MediaInfo>,
    private val activity: QuickSelectVideoMaterialActivity,
    private val streamingContext: com.meicam.sdk.NvsStreamingContext
) {
    suspend fun run() = activity.loadAndReturnMedia(mediaList, streamingContext)
}

/** The album screen's binding, as the template selection's button updater reads it. */
internal fun MaterialTemplateSelectActivity.getBinding(): app.databinding.EditMotionBinding = binding

/** MotionLayout.setProgress under the short name the button updater calls (0 = collapsed). */
internal fun androidx.constraintlayout.motion.widget.MotionLayout.t(progress: Float) = setProgress(progress)

/** MotionLayout.transitionToEnd under the short name the button updater calls. */
internal fun androidx.constraintlayout.motion.widget.MotionLayout.H() = transitionToEnd()

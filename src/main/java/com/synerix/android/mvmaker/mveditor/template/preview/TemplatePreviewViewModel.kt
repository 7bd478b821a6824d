package com.synerix.android.mvmaker.mveditor.template.preview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.synerix.android.media.editorbase.download.ResDownloader
import com.synerix.android.mvmaker.mveditor.export.TaskResultCollector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import com.synerix.android.mvmaker.mveditor.App
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import app.util.CommonUtils
import java.io.File

/** The app's cache folder, where downloads are kept while they run. */
private val CACHE_DIR: File
    get() = App.getApp().cacheDir

class TemplatePreviewViewModel : ViewModel() {

    /** The template being previewed or filled (set by the screen from its "template_id" extra). */
    var templateId: String = ""

    /** Whether the template's clips are all muted. */
    var allMute: Boolean = false

    private companion object {
        /**
         * Created on first access, so CACHE_DIR is read only when the first download starts.
         */
        val tempDir by lazy {
            CACHE_DIR.resolve("sticker_zip_temp").also { it.mkdirs() }
        }
    }

    private var stickerJob: Job? = null

    /**
     * Only a running job is cancelled; a finished job stays referenced until the next cancel.
     */
    fun cancelStickerJob() {
        if (stickerJob?.isActive == true) {
            stickerJob?.cancel("cancel sticker job")
            stickerJob = null
        }
    }

    private val events = MutableSharedFlow<PreviewEvent>()

    /** Asks the preview to reload its template list (e.g. after templates were removed). */
    private val refreshEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val refreshEvent: SharedFlow<Unit> = refreshEvents.asSharedFlow()

    fun requestRefresh() {
        refreshEvents.tryEmit(Unit)
    }
    val eventFlow = events

    suspend fun downloadTemplate(
        templateUrl: String,
        needProgress: Boolean
    ): SharedFlow<PreviewEvent>? {
        // A new download first cancels any running one, so only one sticker job writes at a time.
        cancelStickerJob()
        if (!needProgress) {
            events.emit(IdleEvent.INSTANCE)
        }
        return try {
            // Takes the text after the last dot of the last path segment as the temp file suffix,
            // e.g. "a/b.zip" gives ".zip".
            val suffix = templateUrl.substringBefore('?').substringAfterLast('/').split('.').run {
                if (size > 1) ".${last()}" else ""
            }
            val targetFile = File.createTempFile("vidma_template_", suffix, tempDir)
            // With replay = 1, a late collector still gets the latest event, and older events are
            // dropped instead of suspending the emitter.
            val sticker = MutableSharedFlow<PreviewEvent>(
                replay = 1,
                onBufferOverflow = BufferOverflow.DROP_OLDEST
            )
            if (!needProgress) {
                sticker.emit(IdleEvent.INSTANCE)
            }
            stickerJob = viewModelScope.launch {
                ResDownloader.download(targetFile, templateUrl)
                    .flowOn(Dispatchers.IO)
                    .collect(TaskResultCollector(3, sticker, targetFile, this@TemplatePreviewViewModel))
            }
            sticker
        } catch (e: Exception) {
            CommonUtils.logError("home::SlideshowViewModel") {
                "method->download e: $e"
            }
            null
        }
    }
}

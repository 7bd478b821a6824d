/*
 * Downloads a wrapped effect from its resolved URL into its target file, then collects the flow
 * the download publishes into a VfxStateCollector for the item's position. The target file is
 * created when absent. An empty target path, a failure creating the file, or an exception while
 * resolving the URL ends the method without collecting anything.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.compound

import com.synerix.android.mvmaker.mveditor.amplify.ResolvableUrl
import com.synerix.android.mvmaker.mveditor.edit.fragment.animation.VfxStateCollector
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.BoardState
import com.bumptech.glide.c_2
import java.io.File
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import reporting.ErrorReporter
import app.util.CommonUtils

class VfxDetailCollector(private val adapter: CompoundVfxAdapter, private val item: VideoFxWrapper, private val position: Int) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The Java item click's form, which launches it as a coroutine block (the continuation is unused). */
    constructor(
        adapter: CompoundVfxAdapter, item: VideoFxWrapper, position: Int,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
    ) : this(adapter, item, position)

    /**
     * The coroutine-block form ignores the scope and runs the same body.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val viewModel = adapter.viewModel
        val vfxFlow = try {
            // The cast throws if the value is not a ResolvableUrl; the catch below logs that and
            // the method returns.
            val fileUrl = (item.secondaryAmplify.value as ResolvableUrl).resolve()
            // An empty path, or an exception from creating the file, yields null, so no download
            // is launched.
            item.targetFilePath.let { targetFilePath -> targetFilePath.takeIf { it.isNotEmpty() }?.let { runCatching { File(it).apply { if (!exists()) createNewFile() } }.getOrNull() } }?.let { targetFile ->
                val shareFlow = kotlinx.coroutines.flow.MutableSharedFlow<BaseFolderPicker>(1, 0, BufferOverflow.DROP_OLDEST)
                ErrorReporter.launch(
                    c_2.Z(viewModel), null,
                    DownloadAndCollect(fileUrl, targetFile, targetFile, item, shareFlow, viewModel, null), 3,
                )
                shareFlow
            }
        } catch (e: Exception) {
            CommonUtils.logError("BaseVFXViewModel") { e.message.toString() }
            null
        } ?: return
        // Collecting a shared flow never completes on its own, so this suspends until the calling
        // coroutine is cancelled.
        vfxFlow.collect(VfxStateCollector(item, adapter, position, 2))
    }
}

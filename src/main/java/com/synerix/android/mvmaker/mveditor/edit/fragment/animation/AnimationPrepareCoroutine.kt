/*
 * Runs downloadAnimationCoroutine for one animation item and collects the states it reports with a
 * VfxStateCollector bound to the adapter and position. It resolves the item's URL and target file
 * path, creates the target file if it is missing, launches the download in a separate coroutine
 * and passes it a one-slot shared flow. The class is itself a suspend lambda over CoroutineScope,
 * so it can be handed straight to launch; invoke ignores the scope. Any exception before
 * collection is logged under the AnimationViewModel tag and ends the call.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.animation

import app.util.CommonUtils
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.BoardState
import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.downloadAnimationCoroutine
import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.DownloadErrorMessage
import kotlinx.coroutines.launch
import java.io.File
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

internal class AnimationPrepareCoroutine(
    private val adapter: com.synerix.android.mvmaker.mveditor.edit.fragment.animation.AnimationAdapter,
    private val item: com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.AnimationWrapper,
    private val position: Int
) : suspend kotlinx.coroutines.CoroutineScope.() -> Unit {

    /** As the click handler launches it: the last argument (a continuation) is not used. */
    constructor(
        adapter: com.synerix.android.mvmaker.mveditor.edit.fragment.animation.AnimationAdapter,
        item: com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.AnimationWrapper,
        position: Int,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
    ) : this(adapter, item, position)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        prepare()
    }

    suspend fun prepare() {
        val viewModel = adapter.viewModel
        val flow = try {
            // resolve() runs inside the outer try, so if the URL cannot be resolved, the failure
            // is logged and nothing is launched or collected.
            val url = item.zipNameLazy.value.resolve()
            val targetPath = item.getTargetFilePath()
            var file2: File? = null
            // An empty target path skips file creation and leaves file2 null, so the method
            // returns without launching or collecting.
            if (targetPath.isNotEmpty()) {
                try {
                    val file = File(targetPath)
                    if (!file.exists()) file.createNewFile()
                    file2 = file
                } catch (e: Throwable) {
                    // Any failure creating the file is logged and treated as having no target.
                    CommonUtils.logError(
                        "AnimationViewModel",
                        DownloadErrorMessage(e as? Exception ?: Exception(e))
                    )
                    file2 = null
                }
            }
            if (file2 != null) {
                // Keeps only the latest download state for the collector
                val stateFlow =
                    kotlinx.coroutines.flow.MutableSharedFlow<com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.AnimationWrapper>(1, 0, BufferOverflow.DROP_OLDEST)
                val it = com.bumptech.glide.c_2.Z(viewModel)
                // The download runs in its own coroutine, and this coroutine goes on to collect
                // stateFlow; the two share only that flow.
                it.launch {
                    downloadAnimationCoroutine(
                        url, file2, file2,
                        item, stateFlow
                    )
                }
                stateFlow
            } else {
                null
            }
        } catch (e: Exception) {
            CommonUtils.logError(
                "AnimationViewModel",
                DownloadErrorMessage(e)
            )
            null
        }
        if (flow == null) return
        // This collect suspends until the coroutine is cancelled, because a shared flow never
        // completes on its own.
        flow.collect(VfxStateCollector(item, adapter, position, 0))
    }
}

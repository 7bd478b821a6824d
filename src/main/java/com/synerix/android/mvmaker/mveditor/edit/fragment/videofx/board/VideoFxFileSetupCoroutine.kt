/*
 * Prepares an effect's zip file and tracks its download. setupVideoFxFile creates the file,
 * launches DownloadFxCoroutine in the view model's scope with a shared flow, then collects that
 * flow into VfxStateCollector for the row.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board

import com.synerix.android.mvmaker.mveditor.edit.fragment.animation.VfxStateCollector
import app.util.CommonUtils
import java.io.File
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

suspend fun setupVideoFxFile(
	adapter: VfxDetailListAdapter,
	item: VideoFxWrapper,
	adapterPosition: Int
) {
	val vm = adapter.viewModel
	var observeDownloadState: MutableSharedFlow<VideoFxWrapper>? = null
	try {
		val type = item.resultNameModel.resolve()
		val s = item.getTargetZipPath()
		// An empty target path or a failed file creation leaves file null, so no download starts
		// and the function returns.
		val file = if (s.isEmpty()) {
			null
		} else {
			runCatching {
				File(s).also {
					if (!it.exists()) {
						it.createNewFile()
					}
				}
			}.getOrNull()
		}
		if (file != null) {
			// A replay of one with drop-oldest lets the collector below still see the latest
			// state, even if it was emitted before collecting began.
			val flows = kotlinx.coroutines.flow.MutableSharedFlow<VideoFxWrapper>(1, 0, BufferOverflow.DROP_OLDEST)
			com.bumptech.glide.c_2.Z(vm).launch {
				DownloadFxCoroutine(type, file, file, item, flows).invoke(this)
			}
			observeDownloadState = flows
		}
	} catch (e: Exception) {
		CommonUtils.logError("VideoFxBoardViewModel", DownloadErrorMessage(e))
	}

	if (observeDownloadState == null) {
		return
	}
	// A shared flow's collect never completes, so this suspends until the calling coroutine is
	// cancelled.
	observeDownloadState.collect(VfxStateCollector(item, adapter, adapterPosition, 1))
}

/**
 * The coroutine VfxDetailListAdapter.startDownload launches: sets up and downloads the effect's
 * file for the row at [position] (setupVideoFxFile). The continuation is not used.
 */
class VideoFxFileSetupCoroutine(
	private val adapter: VfxDetailListAdapter,
	private val item: VideoFxWrapper,
	private val position: Int,
	@Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
	override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
		setupVideoFxFile(adapter, item, position)
	}
}

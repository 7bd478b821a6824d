package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board

import com.synerix.android.mvmaker.mveditor.edit.fragment.animation.VfxStateCollector
import app.util.CommonUtils
import java.io.File
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Starts the download in the view model's scope, then suspends while collecting its states.
 * Returns at once if the path is empty, the file cannot be created, or setup throws.
 */
suspend fun setupVideoFxFile(
	adapter: VfxDetailListAdapter,
	item: VideoFxWrapper,
	adapterPosition: Int
) {
	val vm = adapter.viewModel
	var observeDownloadState: MutableSharedFlow<VfxFileState>? = null
	try {
		val type = item.resultNameModel.value.resolve()
		val s = item.getTargetZipPath()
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
			// replay = 1 keeps the latest state, so the collector still sees it even if the
			// download has already reported.
			val flows = MutableSharedFlow<VfxFileState>(
				replay = 1,
				onBufferOverflow = BufferOverflow.DROP_OLDEST
			)
			com.bumptech.glide.c_2.Z(vm).launch {
				DownloadUtils.downloadFile(
					url = type,
					targetFile = file,
					progressFile = file,
					canTryEncrypted = true,
					notificationId = 0,
					callback = ItemDownloadCallback(item, flows),
					toPost = false
				)
			}
			observeDownloadState = flows
		}
	} catch (e: Exception) {
		CommonUtils.logError("VideoFxBoardViewModel", DownloadErrorMessage(e))
	}

	if (observeDownloadState == null) {
		return
	}
	observeDownloadState.collect(VfxStateCollector(item, adapter, adapterPosition, 1))
}

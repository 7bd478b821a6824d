package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board

import kotlinx.coroutines.CoroutineScope

class FilePathEmitContinuation(
    private val viewModel: VideoFxBoardViewModel,
    private val filePath: String
) : suspend (CoroutineScope) -> Unit {

    /**
     * Forwards the path to filePathFlow. The scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.filePathFlow.a(filePath)
    }
}

/*
 * Suspend block that hands one file path to viewModel.filePathFlow through tryEmit, which returns
 * at once rather than suspending; both constructors yield the same object, the three-argument one
 * only forwarding viewModel and filePath.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board

import kotlinx.coroutines.CoroutineScope

class FilePathEmitContinuation(
    private val viewModel: VideoFxBoardViewModel,
    private val filePath: String
) : suspend (CoroutineScope) -> Unit {
    /** The form VideoFxBoardViewModel.loadFile launches; the continuation is not used. */
    constructor(viewModel: VideoFxBoardViewModel, filePath: String, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?) : this(viewModel, filePath)

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.filePathFlow.tryEmit(filePath)
    }
}

/*
 * Builds a debug text only when invoked, comparing the view model's willSelectItemFilePath with
 * the target path of a board state. itemState must be a Success; any other state throws
 * ClassCastException.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.animation

import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.BoardState
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.Success

class DownloadPathLogMessage(
    private val adapter: com.synerix.android.mvmaker.mveditor.edit.fragment.animation.AnimationAdapter,
    private val itemState: BoardState
) : kotlin.jvm.functions.Function0<kotlin.Any> {

    override fun invoke(): kotlin.Any {
        return "method->handleDownload not the same filePath willSelectItemFilePath: ${adapter.viewModel.willSelectItemFilePath} targetPath: ${(itemState as Success).targetPath} "
    }
}

/*
 * Builds a log message comparing the pending selection file path with the download's target path.
 * itemState must be Success, or the cast throws ClassCastException.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.compound

import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.BoardState
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.Success

class DownloadPathLogger(private val adapter: CompoundVfxAdapter, private val itemState: BoardState) : Function0<Any> {
    override fun invoke(): String {
        return "method->handleDownload not the same filePath willSelectItemFilePath: ${adapter.viewModel.willSelectItemFilePath} targetPath: ${(itemState as Success).targetPath} "
    }
}

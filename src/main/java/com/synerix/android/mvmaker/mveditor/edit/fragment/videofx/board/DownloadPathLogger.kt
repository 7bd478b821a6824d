/*
 * Builds a log message that compares the adapter's current keyword with the item's target path.
 * itemState must be a Success, or the cast throws.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board

class DownloadPathLogger(private val adapter: VfxDetailListAdapter, private val itemState: BoardState) :
    () -> Any {
    override fun invoke(): Any {
        return "method->handleDownload not the same filePath willSelectItemFilePath: ${adapter.viewModel.currentKeyword} targetPath: ${
            (itemState as Success).targetPath
        } "
    }
}

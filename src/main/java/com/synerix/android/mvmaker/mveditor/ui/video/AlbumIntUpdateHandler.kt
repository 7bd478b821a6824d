/*
 * Any Int update refreshes the album view model's selected item, and the value itself is ignored.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

class AlbumIntUpdateHandler(
    private val viewModel: AlbumViewModel
) : Function1<Int, kotlin.Unit> {
    override fun invoke(value: Int) {
        AlbumViewModel.updateSelectedItem(viewModel)
    }
}

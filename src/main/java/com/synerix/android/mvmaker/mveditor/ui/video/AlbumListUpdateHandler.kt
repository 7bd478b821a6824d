/*
 * Any list update refreshes the album view model's selected item, and the list's contents are
 * ignored.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

class AlbumListUpdateHandler(
    private val viewModel: AlbumViewModel
) : Function1<List<*>, kotlin.Unit> {
    override fun invoke(value: List<*>) {
        AlbumViewModel.updateSelectedItem(viewModel)
    }
}

/*
 * On each list update, launches AlbumViewModel.updateSelectedItem on the default dispatcher in the
 * view model's scope, which cancels the work once the view model is cleared.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import androidx.lifecycle.viewModelScope
import com.synerix.android.media.editorbase.base.MediaInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ListUpdateHandler(
    private val albumViewModel: AlbumViewModel
) : Function1<List<MediaInfo?>, Unit> {
    override fun invoke(list: List<MediaInfo?>) {
        albumViewModel.viewModelScope.launch(Dispatchers.Default) {
            AlbumViewModel.updateSelectedItem(albumViewModel)
        }
    }
}

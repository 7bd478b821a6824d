/*
 * Turns a retry tap into a RetryClickAction that carries the adapter's column count and a matching
 * type, and emits it from the album view model's scope.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class RetryClickHandler(
    private val adapter: AlbumMediaAdapter,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val columns = adapter.columnCount
        // only two- and three-column layouts have a retry type
        val type = when (columns) {
            // For example, a three-column adapter emits type 5; any other count throws before
            // anything is launched.
            2 -> 4
            3 -> 5
            else -> throw IllegalArgumentException("error type: ${adapter.columnCount}")
        }
        val albumViewModel = adapter.albumViewModel
        albumViewModel.viewModelScope.launch {
            albumViewModel.emit(AlbumActions.RetryClickAction(columns, type))
        }
    }
}

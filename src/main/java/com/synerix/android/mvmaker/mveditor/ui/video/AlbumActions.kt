package com.synerix.android.mvmaker.mveditor.ui.video

/** Album-list events sent on the album view model's event channel. */
object AlbumActions {
    /**
     * The album list's search/retry row was clicked; columns is the list's column count and type
     * the retry row's view type for that layout (4 for two columns, 5 for three).
     */
    data class RetryClickAction(val columns: Int, val type: Int) : MaterialEvent()
}

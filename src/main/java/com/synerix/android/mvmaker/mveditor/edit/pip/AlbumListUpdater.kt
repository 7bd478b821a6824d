/*
 * Handles each list delivered to AlbumFragmentOne. It hides the spinner, shows the grid and, when
 * the list has items, submits them with the fragment's MediaInfo added.
 */
package com.synerix.android.mvmaker.mveditor.edit.pip

import androidx.core.view.isVisible
import com.synerix.android.media.editorbase.base.MediaInfo

class AlbumListUpdater(private val fragment: AlbumFragmentOne) : (List<*>) -> Unit {
    override fun invoke(list: List<*>) {
        fragment.binding.pbLoading.isVisible = false
        fragment.binding.rvAlbum.isVisible = true
        // An empty list only swaps spinner and grid and leaves the adapter's contents as they
        // were. Three loaded items give four submitted.
        if (list.isNotEmpty()) {
            // The fragment's own media info is appended after the loaded items.
            val finalList = list + listOf(fragment.mediaInfo.value as MediaInfo)
            (fragment.binding.rvAlbum.adapter as? AlbumMediaAdapter)?.apply {
                submitList(finalList)
            }
        }
    }
}

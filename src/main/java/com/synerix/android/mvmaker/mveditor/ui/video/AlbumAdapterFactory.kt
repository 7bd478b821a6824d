/*
 * Builds a SelectAlbumAdapter on demand, using Glide bound to the popup's activity and the popup's
 * host as its listener.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import com.bumptech.glide.Glide

internal class AlbumAdapterFactory(private val popup: AlbumPopupWindow) : () -> SelectAlbumAdapter {
    override fun invoke(): SelectAlbumAdapter {
        val glide = Glide.with(popup.activity)
        val isMultiSelect = popup.isMultiSelect
        val listener = popup.host
        return SelectAlbumAdapter(glide, listener)
    }
}

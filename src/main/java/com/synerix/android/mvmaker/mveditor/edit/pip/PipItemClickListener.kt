/*
 * Handles a click on an album media item: it looks up the item at the holder's current binding
 * position, then either emits a reset and a page switch to the view model or asynchronously runs
 * validateMedia. Clicks are ignored when the holder has no position or the position is past the
 * end of mediaList.
 */
package com.synerix.android.mvmaker.mveditor.edit.pip

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch

class PipItemClickListener(val holder: RecyclerView.ViewHolder, val adapter: AlbumMediaAdapter) : (View) -> Unit {

    override fun invoke(v: View) {

        val adapterPosition = holder.bindingAdapterPosition
        if (adapterPosition != RecyclerView.NO_POSITION) {
            val media = adapter.mediaList.getOrNull(adapterPosition)
            media?.let {
                when (media.mediaType) {
                    // PipReset is emitted before the page change. Media type 9 selects page 1 and
                    // type 8 selects page 0.
                    8, 9 -> {
                        adapter.albumViewModel.emit(PipReset.INSTANCE)
                        adapter.albumViewModel.emit(PipAlbumPage(if (media.mediaType == 9) 1 else 0))
                    }
                    else -> {
                        val lifecycleOwner = app.shared.j_2.j(v)
                        // When this result is null, no coroutine is started and validateMedia is
                        // skipped for this click.
                        if (lifecycleOwner != null) {
                            kotlinx.coroutines.f0_2.i(lifecycleOwner).launch {
                                adapter.validateMedia(media, v)
                            }
                        }
                    }
                }
            }
        }
    }
}

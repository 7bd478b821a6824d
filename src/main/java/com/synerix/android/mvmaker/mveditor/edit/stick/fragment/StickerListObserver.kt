/*
 * Applies the custom sticker list to the custom fragment's sticker container. An empty list hides
 * the list view. A non-empty list shows it with a new StickerAdapter, which also receives the
 * fragment's vipState as read at that moment.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick.fragment

import android.view.View
import app.sticker3.StickerAdapter
import com.bumptech.glide.Glide

internal class StickerListObserver(
    private val fragment: StickerCustomFragment
) : (Any?) -> Unit {

    override fun invoke(t: Any?) {
        @Suppress("UNCHECKED_CAST") var customFav = t as List<app.template.Sticker2>
        val glide = Glide.with(fragment)

        val binding = fragment.binding
        val fav = fragment.vipState
        val stickerCollection = binding.stickerContainer
        // Here 8 and 0 are View.GONE and View.VISIBLE, so the branch below sets the same value
        // again.
        stickerCollection.activityRv.visibility = if (customFav.isEmpty()) 8 else 0
        // The adapter is replaced only for a non-empty list, so a hidden empty list keeps its old
        // adapter.
        if (customFav.isEmpty()) {
            stickerCollection.activityRv.visibility = View.GONE
        } else {
            stickerCollection.activityRv.visibility = View.VISIBLE
            stickerCollection.activityRv.adapter = StickerAdapter(
                stickerCollection,
                glide,
                customFav,
                fav
            )
        }
    }
}

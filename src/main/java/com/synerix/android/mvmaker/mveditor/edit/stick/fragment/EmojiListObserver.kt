/*
 * Applies a loaded emoji list to the emoji fragment's sticker container. It hides the loading
 * view, shows either the empty text or the list, and installs a new adapter on every update.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick.fragment

import app.sticker3.StickerListAdapter
import android.view.View
import com.bumptech.glide.Glide
import app.template.Emoji

internal class EmojiListObserver(
    private val fragment: StickerEmojiFragment
) : (Any?) -> Unit {

    override fun invoke(t: Any?) {
        @Suppress("UNCHECKED_CAST") var emojiList = t as List<Emoji>
        val glide = Glide.with(fragment)

        val binding = fragment.binding
        val stickerCollection = binding.stickerContainer
        stickerCollection.loadingView.visibility = View.GONE
        stickerCollection.tvEmpty.visibility =
            if (emojiList.isNotEmpty()) View.GONE else View.VISIBLE
        // This is derived from tvEmpty, so the list and the empty text are always shown the
        // opposite way round.
        stickerCollection.emojiRv.visibility =
            if (stickerCollection.tvEmpty.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        // The adapter is replaced even for an empty list, which is then hidden.
        stickerCollection.emojiRv.adapter =
            StickerListAdapter(stickerCollection, glide, emojiList)
    }
}

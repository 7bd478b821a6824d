/*
 * Applies the recent custom-sticker list to the history fragment's container. An empty list shows
 * only the empty text; a non-empty list hides the text and shows the list with a new adapter.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick.fragment

import android.view.View
import app.sticker3.StickerListAdapter
import com.bumptech.glide.Glide
import app.template.Emoji

internal class RecentHistoryObserver(
    private val fragment: StickerHistoryFragment
) : (Any?) -> Unit {

    override fun invoke(t: Any?) {
        @Suppress("UNCHECKED_CAST") val recentList = t as List<app.sticker2.CustomSticker>
        val glide = Glide.with(fragment)

        val binding = fragment.binding
        val recentHistory = binding.recentHistoryContainer
        // The adapter is replaced only for a non-empty list. While the list is empty, the hidden
        // view keeps whatever adapter it had before.
        if (recentList.isEmpty()) {
            recentHistory.historyRv.visibility = View.GONE
            recentHistory.tvEmpty.visibility = View.VISIBLE
        } else {
            recentHistory.tvEmpty.visibility = View.GONE
            recentHistory.historyRv.visibility = View.VISIBLE
            recentHistory.historyRv.adapter =
                StickerListAdapter(recentHistory, glide, recentList)
        }
    }
}

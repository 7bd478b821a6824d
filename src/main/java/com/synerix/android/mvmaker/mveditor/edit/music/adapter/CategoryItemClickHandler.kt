/*
 * Click handler for a recommended category cell that checks the holder is still bound and may
 * clear the cell's badge. It then logs a category-tap event through RecommendEventBundleSetter,
 * stores the category id as the view model's lastSearchKeyword and emits a MusicCategoryItem.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView.NO_POSITION
import com.synerix.android.mvmaker.mveditor.amplify.AudioCategoryItem
import com.synerix.android.mvmaker.mveditor.edit.music.MusicCategoryItem
import com.google.common.base.m_2

internal class CategoryItemClickHandler(
    private val holder: RecommendViewHolder,
    private val item: AudioCategoryItem,
    private val adapter: RecommendAdapter,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val position = holder.bindingAdapterPosition
        // NO_POSITION means the holder is no longer tied to an adapter item, so a stale click is
        // ignored.
        if (position != NO_POSITION) {
            val item = item
            // Only cached items get the badge hidden and isLoadingMore set; the event, keyword and
            // emit steps below run either way.
            if (item.isCached()) {
                item.recordUsage()
                holder.binding.badge.visibility = View.GONE
                adapter.notifyItemChanged(position, null)
                adapter.musicViewModel.isLoadingMore = true
            }
            m_2.l0(
                "ve_4_2_music_online_category_tap",
                RecommendEventBundleSetter(item)
            )
            adapter.musicViewModel.apply {
                // The keyword is set before emitEvent, so it is already in place when the event
                // goes out.
                lastSearchKeyword = item.category.id
                emitEvent(MusicCategoryItem(item))
            }
        }
    }
}

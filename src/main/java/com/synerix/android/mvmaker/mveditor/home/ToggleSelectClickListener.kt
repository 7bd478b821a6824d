/*
 * Click handler for a template row in search results that toggles the row's selected state and
 * likes or unlikes its collection through HomeViewModel.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.synerix.android.mvmaker.mveditor.home.ItemSlideshowTemplateBinding

class ToggleSelectClickListener(
    private val holder: RecyclerView.ViewHolder, private val binding: ItemSlideshowTemplateBinding,
    private val adapter: TemplateListAdapter, private val searchFragment: SearchTemplateFragment
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        val pos = holder.bindingAdapterPosition
        // A position of -1 means the holder no longer has an adapter position, so the click is
        // ignored.
        if (pos == -1) return

        val data = adapter.currentList[pos] as TemplateCollectionWrapper
        // The view's current selected state decides whether this click likes or unlikes.
        if (binding.rootLayout.isSelected) {
            binding.rootLayout.isSelected = false
            searchFragment.homeViewModel()
            HomeViewModel.unlike(data.collection, true)
        } else {
            binding.rootLayout.isSelected = true
            searchFragment.homeViewModel()
            HomeViewModel.like(data.collection)
        }
    }
}

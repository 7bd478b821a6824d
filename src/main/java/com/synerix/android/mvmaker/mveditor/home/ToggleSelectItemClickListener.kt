/*
 * Click handler for a template row in a sublist that toggles the row's selected state, copies it
 * into the wrapper's isLiked flag, and likes or unlikes the collection through HomeViewModel.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.view.View
import com.synerix.android.mvmaker.mveditor.home.ItemSlideshowTemplateBinding

class ToggleSelectItemClickListener(
    private val holder: DataBindingViewHolder, private val adapter: SlideshowTemplateAdapter,
    private val binding: ItemSlideshowTemplateBinding, private val sectionFragment: TemplateSublistFragment
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        val pos = holder.bindingAdapterPosition
        // Clicks are ignored while the holder has no adapter position.
        if (pos == -1) return

        // The item at pos must be a TemplateCollectionWrapper, or the cast throws.
        val data = adapter.templates[pos] as TemplateCollectionWrapper
        if (binding.rootLayout.isSelected) {
            binding.rootLayout.isSelected = false
            data.isLiked = false
            sectionFragment.homeViewModel()
            HomeViewModel.unlike(data.collection, true)
        } else {
            binding.rootLayout.isSelected = true
            data.isLiked = true
            sectionFragment.homeViewModel()
            HomeViewModel.like(data.collection)
        }
    }
}

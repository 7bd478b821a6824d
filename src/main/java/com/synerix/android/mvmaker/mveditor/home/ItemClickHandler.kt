/*
 * Handles a tap on a search result by dispatching a PreviewAction with the tapped template's
 * collection and its cover view to the fragment's home view model.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.synerix.android.mvmaker.mveditor.home.ItemSlideshowTemplateBinding

class ItemClickHandler(
    private val holder: RecyclerView.ViewHolder,
    private val binding: ItemSlideshowTemplateBinding,
    private val adapter: SearchResultAdapter,
    private val fragment: SearchTemplateFragment
) : (View) -> Unit {
    
    override fun invoke(v: View) {
        val position = holder.bindingAdapterPosition
        // A holder with no adapter position is ignored.
        if (position != RecyclerView.NO_POSITION) {
            // The item at a clickable position must be a TemplateSection; the cast below throws
            // otherwise.
            val section = adapter.currentList[position]
            fragment.homeViewModel.dispatch(
                PreviewAction(
                    (section as TemplateSection).collection,
                    binding.ivCover,
                )
            )
        }
    }
    
}

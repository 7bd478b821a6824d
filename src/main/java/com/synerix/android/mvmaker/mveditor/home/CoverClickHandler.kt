/*
 * Handles a tap on a slideshow template cover by dispatching a PreviewAction with the template's
 * collection and the visible cover view, then clears the template's new badge if it is showing.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.template2.TemplateCache
import com.synerix.android.mvmaker.mveditor.home.ItemSlideshowTemplateBinding

class CoverClickHandler(
    private val holder: DataBindingViewHolder,
    private val adapter: SlideshowTemplateAdapter,
    private val binding: ItemSlideshowTemplateBinding,
    private val fragment: TemplateSublistFragment
) : (View) -> Unit {
    
    override fun invoke(v: View) {
        // A holder that is being removed or not yet laid out reports NO_POSITION, and the tap is
        // then ignored.
        val position = holder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
            val section = adapter.templates[position]
            // The thumbnail is used when it is visible, otherwise the cover image.
            val cover = if (binding.ivThumbnail.visibility == View.VISIBLE) {
                binding.ivThumbnail
            } else {
                binding.ivCover
            }
            fragment.homeViewModel.dispatch(
                PreviewAction(
                    section.collection,
                    cover,
                )
            )
            // The flag is cleared in TemplateCache, on the section and on the view, so a later
            // rebind does not show the badge again.
            if (binding.ivNew.visibility == View.VISIBLE) {
                TemplateCache.instance.clearNewFlag(section.collection.resourceId, "android_template")
                section.isNew = false
                binding.ivNew.visibility = View.GONE
            }
        }
    }
    
}

/*
 * Toggles a card's liked state in the liked-templates list. It flips the icon and the wrapper's
 * isLiked, notifies the adapter with a Unit payload, then calls setLiked when unliking or addLiked
 * when liking. Finally it sets the fragment's isPaused.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.view.View
import app.databinding.VipCardBaseBinding

class TemplateSelectClickHandler(
    private val holder: DataBindingViewHolder2,
    private val fragment: TemplateLikeFragment,
    private val binding: VipCardBaseBinding
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        val position = this.holder.bindingAdapterPosition
        // -1 is RecyclerView.NO_POSITION, so clicks on a holder without a position are ignored.
        // The cast assumes the item there is a TemplateCollectionWrapper.
        if (position != -1) {
            val section = this.fragment.likedTemplates[position] as TemplateCollectionWrapper

            if (this.binding.secondIcon.isSelected) {
                this.binding.secondIcon.isSelected = false
                section.isLiked = false
                this.fragment.binding.recyclerView.adapter?.notifyItemChanged(position, Unit)
                HomeViewModel.setLiked(section.collection, true)
            } else {
                this.binding.secondIcon.isSelected = true
                section.isLiked = true
                this.fragment.binding.recyclerView.adapter?.notifyItemChanged(position, Unit)
                HomeViewModel.addLiked(section.collection)
            }
            this.fragment.isPaused = true
        }
    }
}

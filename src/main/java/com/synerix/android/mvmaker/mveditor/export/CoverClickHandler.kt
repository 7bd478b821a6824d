/*
 * Click callback for a card in a RecyclerView. It finds the card's item in the fragment's list and
 * dispatches a preview action for that item's collection through the home view model. It passes
 * along whichever image view the card currently shows.
 */
package com.synerix.android.mvmaker.mveditor.export

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.synerix.android.mvmaker.mveditor.home.HomeViewModel
import com.synerix.android.mvmaker.mveditor.home.PreviewAction
import com.synerix.android.mvmaker.mveditor.home.TemplateCollectionWrapper
import app.databinding.VipCardBaseBinding

class CoverClickHandler(
    private val holder: RecyclerView.ViewHolder,
    private val fragment: CompileProjectFragment,
    private val binding: VipCardBaseBinding
) : (View) -> Unit {
    override fun invoke(view: View) {
        val adapterPosition = holder.bindingAdapterPosition
        // bindingAdapterPosition is -1 while the holder is unbound or its item is being removed,
        // so the click is ignored rather than used as a list index.
        if (adapterPosition != -1) {
            // The cast throws ClassCastException if the item at this position is not a
            // TemplateCollectionWrapper.
            val collection = (fragment.itemList[adapterPosition] as TemplateCollectionWrapper).collection
            val binding = binding
            // Prefer the thumbnail view when it is shown, otherwise the cover
            HomeViewModel.dispatch(fragment.projectViewModel, PreviewAction(collection, if (binding.ivThumbnail.visibility == View.VISIBLE) binding.ivThumbnail else binding.ivCover))
        }
    }
}

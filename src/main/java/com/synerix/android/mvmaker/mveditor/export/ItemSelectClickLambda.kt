/*
 * Toggles the like state of a template cell from its heart icon, updating the icon first and then
 * the shared like store.
 */
package com.synerix.android.mvmaker.mveditor.export

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.synerix.android.mvmaker.mveditor.home.HomeViewModel
import com.synerix.android.mvmaker.mveditor.home.TemplateSection
import app.databinding.VipCardBaseBinding

class ItemSelectClickLambda(
    private val holder: RecyclerView.ViewHolder,
    private val wrapper: TemplateSection,
    private val binding: VipCardBaseBinding,
    private val fragment: CompileProjectFragment,
) : (Any) -> Any {
    override fun invoke(p0: Any): Any {
        val it = p0 as View
        // Clicks are ignored once the holder has no adapter position, for example during removal.
        if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
            val collection = wrapper.collection
            // The icon's own selected state decides the direction; removeLike is called with true.
            if (binding.secondIcon.isSelected) {
                binding.secondIcon.isSelected = false
                fragment.getProjectViewModel()
                HomeViewModel.removeLike(collection, true)
            } else {
                binding.secondIcon.isSelected = true
                fragment.getProjectViewModel()
                HomeViewModel.addLike(collection)
            }
        }
        return Unit
    }
}

/*
 * Handles a VIP card's exposure duration: only above 500 ms does it report the TemplateCollection
 * tagged on the item layout as a slideshow exposure, with null names sent as blank strings.
 */
package com.synerix.android.mvmaker.mveditor.home

import com.vidma.editor.R
import app.databinding.VipCardBaseBinding
import app.template.TemplateCollection

class ExposeResultHandler(
    private val binding: VipCardBaseBinding,
    private val fragment: TemplateLikeFragment
) : (Number) -> Unit {
    override fun invoke(exposedMs: Number) {
        if (exposedMs.toLong() > 500) {
            val resource = binding.itemLayout.getTag(R.id.tag_expose_res_item) as? TemplateCollection
            if (resource != null) {
                fragment.homeViewModel.reportExpose(
                    resource.categoryName ?: "",
                    resource.localTitle ?: "",
                    "slideshow"
                )
            }
            // Clearing the tag means the card is reported at most once until it is tagged again.
            binding.itemLayout.setTag(R.id.tag_expose_res_item, null)
        }
    }
}

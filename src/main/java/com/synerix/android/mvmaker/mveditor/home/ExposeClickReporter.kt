package com.synerix.android.mvmaker.mveditor.home

import com.vidma.editor.R
import app.databinding.VipCardBaseBinding
import app.template.TemplateCollection

/**
 * Reports an exposure for the template collection tagged on a card's root view when the stay value
 * exceeds 500.
 */
class ExposeClickReporter(
    private val binding: VipCardBaseBinding,
    private val fragment: TemplateSublistFragment
) : (Number) -> Unit {
    override fun invoke(staySeconds: Number) {
        if (staySeconds.toLong() > 500) {
            (binding.root.getTag(R.id.tag_expose_res_item) as? TemplateCollection)?.let {
                fragment.homeViewModel.reportExpose(
                    it.categoryName.orEmpty(),
                    it.localTitle.orEmpty(),
                    "slideshow"
                )
            }
            // Clearing the tag makes later calls report nothing until the tag is set again; this
            // happens even when no collection was tagged.
            binding.root.setTag(R.id.tag_expose_res_item, null)
        }
    }
}

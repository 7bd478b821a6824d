/*
 * Reports the template tagged on a home item as exposed once the given duration passes 500 ms,
 * then clears that tag.
 */
package com.synerix.android.mvmaker.mveditor.home

import com.vidma.editor.R
import com.synerix.android.mvmaker.mveditor.home.ItemHomeTemplateDetailBinding
import app.template.TemplateCollection

class ExposeClickHandler(
    private val binding: ItemHomeTemplateDetailBinding,
    private val adapter: HomeTemplateAdapter
) : (Long) -> Unit {
    
    override fun invoke(totalMs: Long) {
        // Exactly 500 ms does not count; at or below it the tag stays for a later call.
        if (totalMs > MIN_CLEAN_DURATION_MS) {
            val tag = binding.root.getTag(R.id.tag_expose_res_item) as? TemplateCollection
            if (tag != null) {
                adapter.viewModel.reportExpose(
                    tag.categoryName.orEmpty(),
                    tag.localTitle.orEmpty(),
                    "home"
                )
            }
            // Cleared whether or not it held a TemplateCollection, so an item is reported at most
            // once until its tag is set again.
            binding.root.setTag(R.id.tag_expose_res_item, null)
        }
    }
    
    companion object {
        private const val MIN_CLEAN_DURATION_MS = 500L
    }
    
}

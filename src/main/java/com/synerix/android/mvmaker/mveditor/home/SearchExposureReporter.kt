/*
 * Logs a search exposure for the template collection tagged on a card view, once the value
 * received is above 500.
 */
package com.synerix.android.mvmaker.mveditor.home

import com.vidma.editor.R
import app.databinding.VipCardBaseBinding
import app.template.TemplateCollection

class SearchExposureReporter(
    private val binding: VipCardBaseBinding,
    private val fragment: SearchTemplateFragment,
) : (Number) -> Unit {
    override fun invoke(it: Number) {
        // A value of exactly 500 does nothing, while 501 reports and clears the tag.
        if (it.toLong() > 500) {
            val tag = binding.root.getTag(R.id.tag_expose_res_item)
            var bean =
                if (tag is TemplateCollection) {
                    tag
                } else {
                    null
                }
            if (bean != null) {
                val exposureFrom = when {
                    // Collections in the "hidden" category are logged as "search_recommend" and
                    // all others as "search".
                    bean.categoryName == "hidden" -> "search_recommend"
                    else -> "search"
                }

                fragment.homeViewModel.logSearchExposure(
                    exposureFrom,
                    bean.localTitle.orEmpty(),
                    "search"
                )
            }
            // Cleared even when the tag held no collection, so each tagged collection is reported
            // once.
            binding.root.setTag(R.id.tag_expose_res_item, null)
        }
    }

}

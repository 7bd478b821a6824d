/*
 * Callback taking a duration: above 500 it reports an "export" exposure for the TemplateCollection
 * tagged on the expose view, using empty strings for null names, then clears the tag so a later
 * call finds nothing to report.
 */
package com.synerix.android.mvmaker.mveditor.export

import app.databinding.VipCardBaseBinding
import app.template.TemplateCollection
import com.vidma.editor.R

class BaseVfx(
    private val binding: VipCardBaseBinding,
    private val fragment: CompileProjectFragment
) : Function1<Long, Unit> {
    override fun invoke(p1: Long) {
        if (p1 > 500L) {
            (binding.exposeView.getTag(R.id.tag_expose_res_item) as? TemplateCollection)?.let {
                fragment.projectViewModel.reportExpose(
                    it.categoryName ?: "",
                    it.localTitle ?: "",
                    "export"
                )
            }
            binding.exposeView.setTag(R.id.tag_expose_res_item, null)
        }
    }

}

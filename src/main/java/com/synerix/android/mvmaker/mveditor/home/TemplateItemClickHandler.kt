package com.synerix.android.mvmaker.mveditor.home

import android.view.View
import databinding.TemplateItemBinding
import newflag.NewFlagManager
import newflag.NewFlagStore

class TemplateItemClickHandler(
    private val holder: DataBindingViewHolder2,
    private val owner: TemplateLikeFragment,
    private val thisWith: TemplateItemBinding,
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        val index = holder.getBindingAdapterPosition()
        // -1 means the holder is no longer bound to a position, and the click is ignored.
        if (index != -1) {
            val section = owner.items[index]
            owner.viewModel.sendAction(PreviewAction(section.template, thisWith.previewView))
            // The flag is stored and both model and view are updated, so a rebind keeps the badge
            // hidden.
            if (thisWith.ivNew.visibility == View.VISIBLE) {
                NewFlagManager.getInstance()
                NewFlagStore.markViewed(section.template.id, "android_template")
                section.isNew = false
                thisWith.ivNew.visibility = View.GONE
            }
        }
    }
}

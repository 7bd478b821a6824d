/*
 * Handles a tap on a liked template item. It sends a preview action with the item's preview view
 * and clears the item's new badge on first view.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.view.View
import app.databinding.VipCardBaseBinding as TemplateItemBinding
import app.template2.TemplateCache

class TemplateItemClickHandler(
    private val holder: DataBindingViewHolder2,
    private val owner: TemplateLikeFragment,
    private val thisWith: TemplateItemBinding,
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        val index = holder.getBindingAdapterPosition()
        // -1 means the holder has no adapter position, for example while it is being removed, so
        // the tap is ignored.
        if (index != -1) {
            // The cast throws if the item at that index is not a TemplateCollectionWrapper.
            val section = owner.likedTemplates[index] as TemplateCollectionWrapper
            owner.homeViewModel.sendAction(PreviewAction(section.collection, thisWith.previewView))
            // The badge's visibility gates the clear, so the cache, the flag and the view are
            // updated only once.
            if (thisWith.ivNew.visibility == View.VISIBLE) {
                TemplateCache.instance.clearNewFlag(section.collection.resourceId, "android_template")
                section.isNew = false
                thisWith.ivNew.visibility = View.GONE
            }
        }
    }
}

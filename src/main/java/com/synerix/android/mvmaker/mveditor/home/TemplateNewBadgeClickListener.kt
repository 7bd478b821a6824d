/*
 * On a template click, sends a preview event for the bound template and, if the new badge shows,
 * clears the new flag in cached prefs, the bean and the view.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.template2.TemplateCache

class TemplateNewBadgeClickListener(
    private val holder: TemplateViewHolder,
    private val adapter: HomeTemplateAdapter,
    private val bean: HomeTemplateBean,
) : (View) -> Unit {

    override operator fun invoke(view: View) {
        // NO_POSITION means the holder is not bound to an adapter item, so the click is ignored; a
        // null template also ends it.
        val pos = holder.bindingAdapterPosition
        if (pos != RecyclerView.NO_POSITION) {
            val data = adapter.currentList[pos].template ?: return
            adapter.viewModel.sendEvent(PreviewAction(data, null))

            if (holder.binding.ivNew.visibility == View.VISIBLE) {
                TemplateCache.getCategoryPrefs()
                    .clearItemEnabled(data.resourceId, "android_template")
                bean.isNew = false
                holder.binding.ivNew.visibility = View.GONE
            }
        }
    }
}

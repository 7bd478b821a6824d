/*
 * Applies a new liked-template list to TemplateLikeFragment: shows the empty-list text only for an
 * empty list, stores a mutable copy as likedTemplates, and redraws the whole grid.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.view.View
import app.callbacks.ViewActionRunnable
import functions.Block1

class LikedListObserver(private val fragment: TemplateLikeFragment) : (List<*>) -> Unit {

    override fun invoke(templates: List<*>) {
        fragment.binding.tvEmptyLikedTemplate.visibility = if (templates.isEmpty()) View.VISIBLE else View.GONE
        // toMutableList makes a copy, so later changes to the fragment's list do not touch the
        // emitted one.
        fragment.likedTemplates = templates.toMutableList()
        fragment.binding.recyclerView.adapter?.notifyDataSetChanged()
        // Posted so it runs on a later turn of the main thread, not inside this observer call.
        fragment.binding.recyclerView.post(ViewActionRunnable(fragment, 14))
    }
}

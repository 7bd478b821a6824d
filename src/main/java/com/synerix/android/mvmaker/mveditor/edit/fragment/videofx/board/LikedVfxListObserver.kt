/*
 * Applies a loaded liked-effects list to LikedVfxFragment: hides the progress bar, shows either
 * the empty message or the list, submits a copy of the list, then refreshes the recent list.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board

import android.view.View
import app.template.FxDetail

class LikedVfxListObserver(private val fragment: LikedVfxFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val list = value as List<FxDetail>
        val host = fragment
        host.binding.pbLoading.visibility = View.GONE
        host.binding.tvEmptyLikedVfx.visibility = if (list.isEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        host.binding.rvVFXItem.visibility = if (list.isEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        host.submitFxList(list.toList())
        host.videoFxViewModel.updateRecentList()
    }
}

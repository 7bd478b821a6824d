/*
 * Handles a tap on a media item by hiding its new badge if it is visible and clearing the item's
 * "stock" entry in the category prefs, then sending a preview event for the item.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import android.view.View
import app.template2.TemplateCache
import app.databinding.MediaItemBinding

class NewBadgeClickHandler(
    private val binding: MediaItemBinding,
    private val adapter: VidmaMediaItemAdapter
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // Nothing happens when the binding has no media bound.
        val info = binding.mediaInfo ?: return
        binding.ivNew.apply {
            if (visibility == View.VISIBLE) {
                visibility = View.GONE
                TemplateCache.getCategoryPrefs().clearItemEnabled(
                    info.resourceId,
                    "stock"
                )
            }
        }
        adapter.albumViewModel.sendPreviewEvent(MediaPreviewEvent(info))
    }
}

/*
 * Returns a new list on each call: mode 0 gives two screen page drawables, and any other mode
 * gives three raw purchase videos.
 */
package com.synerix.android.mvmaker.mveditor.ui.vip

import com.vidma.editor.R

class ResourceIdsProvider(private val mode: Int) : () -> List<Int> {
    override fun invoke(): List<Int> {
        return when (mode) {
            0 -> arrayListOf(R.drawable.screen_page_ai1, R.drawable.screen_page_ai2)
            else -> arrayListOf(R.raw.purchase_vid_1, R.raw.purchase_vid_2, R.raw.purchase_vid_3)
        }
    }
    /**
     * Shared instances for modes 0 and 1.
     */
    companion object {
        val SCREEN_PAGES = ResourceIdsProvider(0)
        val PURCHASE_VIDEOS = ResourceIdsProvider(1)
    }
}

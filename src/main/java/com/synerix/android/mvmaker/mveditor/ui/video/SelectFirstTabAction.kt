/*
 * Click handler that smoothly scrolls the video page's pager to its first tab.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import android.view.View

class SelectFirstTabAction(private val fragment: VideoPageFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        fragment.binding.viewPager.setCurrentItem(0, true)
    }
}

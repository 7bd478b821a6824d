/*
 * Click handler that smoothly scrolls the video page's pager to its second tab, index 1.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import android.view.View

class SelectSecondTabAction(private val fragment: VideoPageFragment
) :
    (View) -> Unit {
        override fun invoke(p1: View) {
            fragment.binding.viewPager.setCurrentItem(1, true)
        }

    }

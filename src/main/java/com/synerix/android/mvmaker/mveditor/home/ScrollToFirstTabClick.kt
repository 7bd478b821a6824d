package com.synerix.android.mvmaker.mveditor.home

import android.view.View

/**
 * Click handler that smoothly scrolls the fragment's pager back to page 0 unless it is already
 * there.
 */
class ScrollToFirstTabClick(private val fragment: ArchiveProjectFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        if (fragment.binding.pager.currentItem != 0) {
            fragment.binding.pager.setCurrentItem(0, true)
        }
    }
}

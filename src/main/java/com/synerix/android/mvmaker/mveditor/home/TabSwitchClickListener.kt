/*
 * Handles a tap on the create tab by calling m_2.j0 with its event name. It then smooth-scrolls
 * the pager to page 1, unless the pager is already there.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.view.View
import com.google.common.base.m_2

class TabSwitchClickListener(private val fragment: ArchiveProjectFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        m_2.j0("ve_1_3_7_home_crea_tap")
        if (fragment.binding.pager.currentItem != 1) {
            fragment.binding.pager.setCurrentItem(1, true)
        }
    }
}

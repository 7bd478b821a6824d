/*
 * Flips the select-all view's state and applies it to the list on the current pager page.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.view.View

class ToggleSelectClickListener2(private val owner: ArchiveProjectFragment) : Function1<View, Unit> {
    override fun invoke(it: View) {
        it.isSelected = !it.isSelected
        val binding = owner.binding
        // Page 1 selects exported items and page 0 selects projects. Any other page only toggles
        // the view.
        if (binding.pager.currentItem == 1) {
            owner.homeViewModel.selectAllExported(it.isSelected)
        } else if (binding.pager.currentItem == 0) {
            owner.homeViewModel.selectAllProjects(it.isSelected)
        }
    }
}

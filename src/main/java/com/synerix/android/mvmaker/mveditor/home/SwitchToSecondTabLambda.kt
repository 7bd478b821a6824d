/*
 * Moves the pager to page index 1, but only when there is more than one category; it then returns
 * Unit.
 */
package com.synerix.android.mvmaker.mveditor.home

class SwitchToSecondTabLambda(private val fragment: TemplateListFragment) : functions.Block0 {
    override fun invoke(): Any {
        if (fragment.categoryItems.size > 1) {
            fragment.binding.pager.setCurrentItem(1)
        }
        return Unit
    }
}

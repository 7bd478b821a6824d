/*
 * Click listener that ignores the clicked view and dispatches HomeEventOne.INSTANCE to the
 * fragment's home view model.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.view.View

class HomeViewClickAction2(private val fragment: TemplateListFragment) : (View) -> Unit {

    override fun invoke(v: View) {
        HomeViewModel.dispatch(fragment.homeViewModel, HomeEventOne.INSTANCE)
    }
}

/*
 * Click handler that ignores the view and dispatches ViewHistoryProjectList to the fragment's view
 * model.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.view.View

class HomeViewClickAction(private val fragment: CreateProjectFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        fragment.homeViewModel.dispatch(ViewHistoryProjectList.INSTANCE)
    }
}

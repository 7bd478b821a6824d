/*
 * Click handler that dispatches ShowAiTab("toolkit") to the home view model.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.view.View

class ToolkitTabClickAction(private val fragment: CreateProjectFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.homeViewModel.dispatchEvent(ShowAiTab("toolkit"))
    }
}

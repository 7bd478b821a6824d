/*
 * Connects a view click to CreateProjectFragment.refresh, ignoring the clicked view.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.view.View

class HomeRefreshClickListener(private val fragment: CreateProjectFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.refresh()
    }
}

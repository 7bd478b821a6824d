/*
 * Click handler that asks the history fragment to create a project.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.view.View

class ViewClickAction(private val fragment: HistoryProjectFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.createProject()
    }
}

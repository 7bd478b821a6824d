/*
 * Click handler that confirms the activity's selection, whichever view was clicked.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import android.view.View

class ViewClickLambda(private val activity: MaterialSelectActivity) : (View) -> Unit {
    override fun invoke(view: View): Unit = activity.confirmSelection()
}

/*
 * Sends every click on the view to the activity's back-press dispatcher, so the click acts like a
 * system back.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import android.view.View

class ViewClickHandler(
    private val activity: StockMaterialBaseActivity,
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}

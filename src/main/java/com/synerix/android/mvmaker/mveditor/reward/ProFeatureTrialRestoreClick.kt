/*
 * On click, asks the given ProFeatureTrialDialog to query purchases, ignoring the View.
 */
package com.synerix.android.mvmaker.mveditor.reward

import android.view.View

internal class ProFeatureTrialRestoreClick(private val dialog: ProFeatureTrialDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.queryPurchases()
    }
}

/*
 * On click, asks the given ProFeatureTrialDialog to open its terms of use.
 */
package com.synerix.android.mvmaker.mveditor.reward

import android.view.View

internal class ProFeatureTrialBuyClick(private val dialog: ProFeatureTrialDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.openTermsOfUse()
    }
}

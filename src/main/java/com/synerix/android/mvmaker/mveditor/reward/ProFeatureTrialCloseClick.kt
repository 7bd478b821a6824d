/*
 * On click, asks the given ProFeatureTrialDialog to open its privacy policy.
 */
package com.synerix.android.mvmaker.mveditor.reward

import android.view.View

internal class ProFeatureTrialCloseClick(private val dialog: ProFeatureTrialDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.openPrivacyPolicy()
    }
}

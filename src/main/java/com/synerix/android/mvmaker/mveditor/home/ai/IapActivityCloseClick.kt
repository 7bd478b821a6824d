package com.synerix.android.mvmaker.mveditor.home.ai

import android.view.View

/**
 * The privacy-policy label of IapAIActivity (tvTermPolicy, underlined): opens the policy page.
 */
class IapActivityCloseClick(private val activity: IapAIActivity) : (View) -> Unit {
    override fun invoke(v: View) {
        activity.openPrivacyPolicy()
    }
}

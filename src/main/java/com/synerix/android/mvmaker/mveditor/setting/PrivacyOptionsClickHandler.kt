/*
 * Shows the User Messaging Platform privacy options form over the legal terms screen and hands its
 * dismissal result to LegalTermsConsentListener.
 */
package com.synerix.android.mvmaker.mveditor.setting

import android.view.View
import com.google.android.ump.UserMessagingPlatform

internal class PrivacyOptionsClickHandler(
    private val activity: LegalTermsActivity
) : (View) -> Unit {
    override fun invoke(p1: View) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, LegalTermsConsentListener(activity))
    }
}

/*
 * Consumes a one-shot Boolean holder and, only when it carries true, asks the User Messaging
 * Platform to load the consent form and show it on the controller's activity if one is required.
 */
package com.synerix.android.mvmaker.mveditor.home

import com.synerix.android.mvmaker.mveditor.util.ConsentDismissListener
import com.google.android.ump.UserMessagingPlatform
import app.click.ConsumableHolder

class ConsentFormCallback(

    var controller: HomeTabController
) : Function1<ConsumableHolder<Boolean?>, Unit> {

    override fun invoke(p1: ConsumableHolder<Boolean?>) {
        // Take the content only once; later deliveries see null
        val showConsentForm = if (p1.consumed) {
            null
        } else {
            p1.consumed = true
            p1.payload
        }
        // False, null and an already consumed holder all skip the form.
        if (showConsentForm == true) {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                controller.activity,
                ConsentDismissListener()
            )
        }
    }
}

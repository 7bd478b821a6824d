/*
 * Event types for option taps; each constant, invoked with a Bundle, stores its string, such as
 * "manage_subscription", under the key "type".
 */
package com.synerix.android.mvmaker.mveditor.iap.ui

import android.os.Bundle

enum class TapEventType(private val eventType: String) : (Bundle) -> Unit {
    THANK("thank"),
    FEEDBACK("feedback"),
    MANAGE_SUBSCRIPTION("manage_subscription");

    private fun logEventType(params: Bundle) {
        params.putString("type", eventType)
    }

    override fun invoke(params: Bundle) {
        logEventType(params)
    }
}

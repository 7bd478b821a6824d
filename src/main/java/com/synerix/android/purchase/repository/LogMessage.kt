package com.synerix.android.purchase.repository

/** Fixed log texts of the entitlement refresh. */
object LogMessage {
    @JvmStatic
    fun unchangedMessage(): String = "entitlements unchanged, nothing saved"
}

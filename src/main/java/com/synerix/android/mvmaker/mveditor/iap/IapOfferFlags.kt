package com.synerix.android.mvmaker.mveditor.iap

import org.json.JSONObject
import timeline.TimelineUtils

/**
 * Which plan the launch paywall and the other-offers sheet put forward, from the remote
 * "popup_iap_config" (the paywall's remote settings): "is_lifetime_offer" / "is_monthly_offer".
 * A blank or unreadable config gives the plain yearly plan (both false).
 */
object IapOfferFlags {
    private fun flag(name: String): Boolean {
        val config = TimelineUtils.getRemoteConfig().getString("popup_iap_config")
        if (config.isBlank()) return false
        return runCatching { JSONObject(config).optBoolean(name) }.getOrDefault(false)
    }

    @JvmStatic fun isLifetimeOfferEnabled(): Boolean = flag("is_lifetime_offer")

    @JvmStatic fun isMonthlyOfferEnabled(): Boolean = flag("is_monthly_offer")
}

package com.synerix.android.mvmaker.mveditor.iap.ui.fragment

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The purchase-page experiment groups, read from remote config ("true" puts the user in the
 * group; a missing value leaves the user out).
 */
object ExpGroup {
    /** The lifetime plan takes the main slot of the 30%-off page. */
    @JvmStatic
    fun isLifetimeSale(): Boolean = flag("iap_lifetime_sale")

    /** The monthly plan takes the main slot of the 30%-off page. */
    @JvmStatic
    fun isOldMonthly(): Boolean = flag("iap_old_monthly")

    private fun flag(key: String): Boolean =
        FirebaseRemoteConfig.getInstance().getString(key).trim().equals("true", ignoreCase = true)
}

/*
 * Callbacks taking a success flag free ad state, and kind picks how. Kinds 0 to 3 log a warning
 * naming the reason and then call AdIdRegistry.clearAds. Kinds 4 to 6 call RewardAdAgent.reset on
 * success and then store AppSettings.entitlementState() in m_2.a either way. Any other kind only
 * resets on success. The companion holds one shared instance per kind.
 */
package com.synerix.android.mvmaker.base.ad

import android.util.Log
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.mvmaker.base.AppSettings
import com.google.common.base.m_2
import app.util.CommonUtils

class ReleaseAdsAction(private val kind: Int) : (Boolean) -> Unit {

    override fun invoke(isSuccess: Boolean) {
        when (kind) {
            0 -> {
                if (isSuccess) {
                    // 5 is the value of Log.WARN, and the file copy is written only when this
                    // check passes as well.
                    if (CommonUtils.isLoggable(5)) {
                        Log.w("rec-ad", "release ad resources for basic entitlement users")
                        if (CommonUtils.fileLogging) {
                            LogHelper.warn("rec-ad", "release ad resources for basic entitlement users")
                        }
                    }
                    // Clearing does not depend on the log level. When isSuccess is false, nothing
                    // is logged or cleared.
                    AdIdRegistry.clearAds()
                }
            }

            1 -> {
                if (isSuccess) {
                    if (CommonUtils.isLoggable(5)) {
                        Log.w("rec-ad", "release ad resources for full entitlement users")
                        if (CommonUtils.fileLogging) {
                            LogHelper.warn("rec-ad", "release ad resources for full entitlement users")
                        }
                    }
                    AdIdRegistry.clearAds()
                }
            }

            // This branch is identical to kind 1, message included.
            2 -> {
                if (isSuccess) {
                    if (CommonUtils.isLoggable(5)) {
                        Log.w("rec-ad", "release ad resources for full entitlement users")
                        if (CommonUtils.fileLogging) {
                            LogHelper.warn("rec-ad", "release ad resources for full entitlement users")
                        }
                    }
                    AdIdRegistry.clearAds()
                }
            }

            3 -> {
                if (isSuccess) {
                    if (CommonUtils.isLoggable(5)) {
                        Log.w("rec-ad", "release ad resources for intensive RAM")
                        if (CommonUtils.fileLogging) {
                            LogHelper.warn("rec-ad", "release ad resources for intensive RAM")
                        }
                    }
                    AdIdRegistry.clearAds()
                }
            }

            4 -> {
                if (isSuccess) {
                    RewardAdAgent.reset()
                }
                // This runs outside the isSuccess check, so the entitlement state is copied even
                // after a failed operation.
                m_2.a = AppSettings.entitlementState()
            }

            5 -> {
                if (isSuccess) {
                    RewardAdAgent.reset()
                }
                m_2.a = AppSettings.entitlementState()
            }

            6 -> {
                if (isSuccess) {
                    RewardAdAgent.reset()
                }
                m_2.a = AppSettings.entitlementState()
            }

            else -> {
                // Kind 7 and any unlisted kind only reset, leaving m_2.a unchanged.
                if (isSuccess) {
                    RewardAdAgent.reset()
                }
            }
        }
    }

    /**
     * Kinds 1 and 2 behave the same, as do kinds 4, 5 and 6.
     */
    companion object {
        @JvmField
        val BASIC_ENTITLEMENT_RELEASE = ReleaseAdsAction(0)
        @JvmField
        val FULL_ENTITLEMENT_RELEASE = ReleaseAdsAction(1)
        @JvmField
        val FULL_ENTITLEMENT_RELEASE_ALT = ReleaseAdsAction(2)  // Same behavior as standard full
        @JvmField
        val INTENSIVE_RAM_RELEASE = ReleaseAdsAction(3)
        @JvmField
        val ENTITLEMENT_CLEANUP = ReleaseAdsAction(4)
        @JvmField
        val ENTITLEMENT_CLEANUP_ALT = ReleaseAdsAction(5)
        @JvmField
        val ENTITLEMENT_CLEANUP_ALT_2 = ReleaseAdsAction(6)
        @JvmField
        val ENTITLEMENT_CLEANUP_DEFAULT = ReleaseAdsAction(7)
    }
}

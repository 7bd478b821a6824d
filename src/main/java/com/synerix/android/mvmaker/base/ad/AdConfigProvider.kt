/*
 * Several unrelated providers share one () -> Any? type, and an integer kind selects which one
 * runs. Kinds 0 to 3 return a fixed error message. Kind 4 opens the "ad_revenue" preferences.
 * Kinds 5 and up decide whether one ad format is skipped on this device. That check reads the
 * "bypass_config" remote value through AdGate: when the value is blank it uses the static lists
 * and flags in AdBypassConfig, otherwise the JSON decides. Callers use the shared companion
 * instances and cast invoke's result to the type their kind returns.
 */
package com.synerix.android.mvmaker.base.ad

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import com.synerix.android.mvmaker.base.AdGate
import com.bumptech.glide.c_2
import com.tencent.mmkv.MMKV
import org.json.JSONObject

class AdConfigProvider(private val kind: Int) : () -> Any? {

    /**
     * Kind 3 and any higher kind fall to else, so CHECK_GMS_ERROR yields "check gms error".
     */
    fun getErrorMessage(): String = when (kind) {
        0 -> "generateAdPlacements exception"
        1 -> "parseAdIdConfig exception"
        2 -> "Must be called on the main UI thread"
        else -> "check gms error"
    }

    /**
     * Kind 5 pairs the banner key with bypassModelNames, and kind 6 pairs the interstitial key
     * with tabletBypassModelNames. Kind 7 or any other kind uses the native key with
     * strictBypassModelNames.
     */
    fun shouldBypassAd(): Boolean {
        val (configKey, bypassList) = when (kind) {
            5 -> "bypass_banner_ad_models" to AdBypassConfig.bypassModelNames
            6 -> "bypass_interstitial_models" to AdBypassConfig.tabletBypassModelNames
            else -> "bypass_native_ad_models" to AdBypassConfig.strictBypassModelNames
        }

        val config = AdGate.getRemoteConfig("bypass_config")
        val modelName = Build.MODEL ?: return false

        try {
            return if (config.isBlank()) {
                if (AdBypassConfig.bypassAllAds || AdBypassConfig.admobBypassed) {
                    true
                } else {
                    // This is a case-insensitive substring match: model "SM-T510" matches entry
                    // "t510". A non-String entry makes the cast throw, and the catch turns that
                    // into false.
                    bypassList.any { pattern -> modelName.contains(pattern as String, ignoreCase = true) }
                }
            } else {
                val json = JSONObject(config)
                // A missing flag counts as true, so bypassAllAds alone decides. admobBypassed is
                // not consulted on this path.
                if (json.optBoolean("bypass_low_end_devices", true) && AdBypassConfig.bypassAllAds) {
                    true
                } else {
                    val array = json.optJSONArray(configKey)
                    if (array != null) {
                        for (i in 0 until array.length()) {
                            val model = array.optString(i)
                            if (model.isNullOrBlank()) continue
                            // "*" matches every model and blank entries are skipped. A missing
                            // array or no match gives false.
                            if (model == "*" || modelName.contains(model, ignoreCase = true)) {
                                return true
                            }
                        }
                    }
                    false
                }
            }
        } catch (t: Throwable) {
            Result.failure<Unit>(t)
            // Malformed JSON or any other throwable means no bypass.
            return false
        }
    }

    override fun invoke(): Any? = when (kind) {
        0, 1, 2, 3 -> getErrorMessage()
        // Each call opens the store again, and the caller must cast the Any? result to
        // SharedPreferences.
        4 -> {
            // Revenue preferences, falling back to the platform store when MMKV is unavailable
            val preferences: SharedPreferences = try {
                MMKV.mmkvWithID("ad_revenue")
            } catch (ignored: Throwable) {
                c_2.G().getSharedPreferences("ad_revenue", Context.MODE_PRIVATE)
            }
            preferences
        }
        else -> shouldBypassAd()
    }

    companion object {
        @JvmField
        val GENERATE_PLACEMENTS_ERROR = AdConfigProvider(0)
        @JvmField
        val PARSE_AD_ID_ERROR = AdConfigProvider(1)
        @JvmField
        val MAIN_THREAD_REQUIRED = AdConfigProvider(2)
        @JvmField
        val CHECK_GMS_ERROR = AdConfigProvider(3)
        @JvmField
        val REVENUE_PREFERENCES = AdConfigProvider(4)
        @JvmField
        val BANNER_BYPASS = AdConfigProvider(5)
        @JvmField
        val INTERSTITIAL_BYPASS = AdConfigProvider(6)
        @JvmField
        val NATIVE_BYPASS = AdConfigProvider(7)

        // The names AdLoader2 and AdPrefs read them under.
        @JvmField
        val loadError = MAIN_THREAD_REQUIRED
        @JvmField
        val idConfigError = PARSE_AD_ID_ERROR
        @JvmField
        val placementConfigError = GENERATE_PLACEMENTS_ERROR
        @JvmField
        val prefsFactory = REVENUE_PREFERENCES
    }
}

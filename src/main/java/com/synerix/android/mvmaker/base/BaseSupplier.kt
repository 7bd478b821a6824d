/*
 * A function interface that returns a T, with companion suppliers for shared preferences, a new
 * DisplayMetrics, a fixed error message and a country code. Each supplier runs its block again on
 * every call.
 */
package com.synerix.android.mvmaker.base

import android.content.Context
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import com.bumptech.glide.c_2
import java.util.Locale

fun interface BaseSupplier<T> : () -> T {
    companion object {
        val prefsProvider = BaseSupplier {
            c_2.G().getSharedPreferences("app_prefs_store", Context.MODE_PRIVATE)
        }

        val metricsProvider = BaseSupplier { DisplayMetrics() }

        val shareErrorProvider = BaseSupplier { "shareWithSender exception" }

        val countryProvider = BaseSupplier { getCountryCode() }

        // Network country first, falling back to the default locale's country.
        fun getCountryCode(): String {
            val tm = c_2.G().getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            // A missing telephony service and a null network ISO both become an empty string, so
            // the blank check below falls back to the locale.
            val code = tm?.networkCountryIso?.uppercase(Locale.ROOT) ?: ""
            return if (code.isBlank()) Locale.getDefault().country.uppercase(Locale.ROOT) else code
        }
    }
}

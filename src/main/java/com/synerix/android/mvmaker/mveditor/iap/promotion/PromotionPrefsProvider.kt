/*
 * Supplies the preference store named "promotion_prefs" as a callable: it opens an MMKV instance
 * with that ID and, if that throws, falls back to getSharedPreferences with the same name and mode
 * 0.
 */
package com.synerix.android.mvmaker.mveditor.iap.promotion

import android.content.SharedPreferences
import coil.request.p_2
import com.tencent.mmkv.MMKV

class PromotionPrefsProvider : () -> SharedPreferences {

    companion object {
        @JvmField val instance = PromotionPrefsProvider()
    }

    override fun invoke(): SharedPreferences {
        val prefsName = "promotion_prefs"
        return try {
            MMKV.mmkvWithID(prefsName)
        } catch (e: Throwable) {
            p_2.c().getSharedPreferences(prefsName, 0)
        }
    }
}

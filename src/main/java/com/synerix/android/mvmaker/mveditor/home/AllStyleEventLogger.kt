/*
 * Fills an analytics Bundle with the type "allStyle" and an "is_vip" flag of "yes" or "no", taken
 * from the premium setting.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.os.Bundle
import coil.fetch.d_2
import com.synerix.android.mvmaker.base.AppSettings

class AllStyleEventLogger(
    private val name: String
) : (Bundle) -> Unit {
    val type = "allStyle"

    override fun invoke(it: Bundle) {
        it.putString("type", type)

        d_2.v(type, "_", name, it, "id")
        it.putString("is_vip", if (AppSettings.isPremium()) "yes" else "no")
    }
}

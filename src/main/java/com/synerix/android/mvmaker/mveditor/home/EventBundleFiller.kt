/*
 * Writes the stored type and entrance into a Bundle under fixed keys, plus is_vip as "yes" or "no"
 * from AppSettings.isVip at call time.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.os.Bundle
import com.synerix.android.mvmaker.base.AppSettings

internal class EventBundleFiller(private val type: String, private val name: String, private val entrance: String) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        bundle.putString("type", type)
        coil.fetch.d_2.v(type, "_", name, bundle, "id")
        bundle.putString("is_vip", if (AppSettings.isVip()) "yes" else "no")
        bundle.putString("entrance", entrance)
    }
}

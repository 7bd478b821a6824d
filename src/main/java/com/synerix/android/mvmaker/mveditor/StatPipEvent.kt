/*
 * Fills a PiP event Bundle with type, the id entry that d_2.v writes from type, "_" and name, the
 * VIP flag, and from "pip".
 */
package com.synerix.android.mvmaker.mveditor

import android.os.Bundle
import coil.fetch.d_2
import com.synerix.android.mvmaker.base.AppSettings

class StatPipEvent(private val type: String, private val name: String) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("type", type)
        d_2.v(type, "_", name, bundle, "id")
        bundle.putString("is_vip", if (AppSettings.isVip()) "yes" else "no")
        bundle.putString("from", "pip")
    }
}

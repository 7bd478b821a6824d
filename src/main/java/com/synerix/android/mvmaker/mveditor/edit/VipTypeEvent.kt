/*
 * Writes the given type and an is_vip flag of yes or no into a Bundle. The flag is read from
 * AppSettings on every call.
 */
package com.synerix.android.mvmaker.mveditor.edit

import android.os.Bundle
import com.synerix.android.mvmaker.base.AppSettings

class VipTypeEvent(private val type: String) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        bundle.putString("type", type)
        bundle.putString("is_vip", if (AppSettings.isVip()) "yes" else "no")
    }
}

/*
 * Fills an analytics bundle with the chosen option and whether the user currently has VIP status.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle
import com.synerix.android.mvmaker.base.AppSettings

class OptionEventLogger(private val actionName: String) : Function1<Bundle, Unit> {
    override fun invoke(bundle: Bundle) {
        bundle.putString("option", (actionName))
        bundle.putString("is_vip", if (AppSettings.isVip()) "yes" else "no")
    }
}

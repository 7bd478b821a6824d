/*
 * Writes the chosen option name and a VIP flag into an event bundle.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle
import com.synerix.android.mvmaker.base.AppSettings

internal class OptionEventLambda(
    private val actionName: String,
) : Function1<Bundle, Unit> {
    override fun invoke(params: Bundle) {
        params.putString("option", actionName)
        val bundle = params
        // The flag is "yes" only when AppSettings.isVip() is true at the moment of the call,
        // otherwise "no".
        val isVipString =  if (AppSettings.isVip()) {
            "yes"
        } else {
            "no"
        }
        bundle.putString("is_vip", isVipString)
    }
}

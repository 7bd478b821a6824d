/*
 * Fills a Bundle with the given action name under "option" and a yes/no VIP flag read from
 * AppSettings at call time.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle
import com.synerix.android.mvmaker.base.AppSettings

class ActionEventParams(private val actionName: String) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("option", actionName)
        bundle.putString("is_vip", if (AppSettings.isVip()) "yes" else "no")
    }
}

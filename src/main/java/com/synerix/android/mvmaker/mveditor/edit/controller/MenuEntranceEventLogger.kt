/*
 * Fills a Bundle with "is_first" as "yes" or "no" from App.debugEnabled and the fixed entrance
 * value held in the private field.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle
import com.synerix.android.mvmaker.mveditor.App

class MenuEntranceEventLogger() : (Bundle) -> Unit {

    private val entrance = "2_menu"

    override fun invoke(bundle: Bundle) {
        bundle.putString("is_first", if (App.debugEnabled) "yes" else "no")
        bundle.putString("entrance", entrance)
    }

}

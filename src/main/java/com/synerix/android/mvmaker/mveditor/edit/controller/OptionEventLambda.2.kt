/*
 * Fills an event bundle with "is_first" as yes or no from App.debugEnabled, and the given option
 * under "type".
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle
import com.synerix.android.mvmaker.mveditor.App

class OptionEventLambda(
        private val option: String
) : (Bundle) -> Unit {
    override fun invoke(event: Bundle) {
        event.putString("is_first", if (App.debugEnabled) "yes" else "no")
        event.putString("type", option)
    }
}

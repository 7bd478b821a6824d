/*
 * Passes each clicked View straight to onSafeClick without any extra checks.
 */
package com.synerix.android.common.lib.ext

import android.view.View

class SafeClickLambda(private val onSafeClick: ((View) -> Unit)) : (View) -> Unit {
    override fun invoke(p1: View) {
        onSafeClick.invoke(p1)
    }
}

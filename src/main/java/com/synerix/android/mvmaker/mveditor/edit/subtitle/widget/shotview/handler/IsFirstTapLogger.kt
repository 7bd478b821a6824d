/*
 * Writes yes or no under the is_first key, depending on the flag given at construction.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler

import android.os.Bundle

internal class IsFirstTapLogger(private val isFirstTap: Boolean) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("is_first", if (isFirstTap) "yes" else "no")
    }
}

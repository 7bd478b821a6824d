/*
 * Writes the reason string given at construction into a Bundle under "type".
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt

import android.os.Bundle

class ReasonBundleFiller(private val reason: String) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("type", reason)
    }
}

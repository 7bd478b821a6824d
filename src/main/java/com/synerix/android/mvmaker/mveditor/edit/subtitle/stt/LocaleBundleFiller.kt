/*
 * Writes the locale of the current language into a Bundle under "type".
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt

import android.os.Bundle

class LocaleBundleFiller(private val fragment: AutoTextFragment) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        // When there is no current language, en-US is written instead.
        val type = fragment.viewModel.currentLanguage?.locale ?: "en-US"
        bundle.putString("type", type)
    }
}

/*
 * A click handler that calls showLanguageSelect(false) on the auto-text fragment, the counterpart
 * of the handler passing true, and ignores the clicked view.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt

import android.view.View
import kotlin.jvm.internal.Lambda

class AutoTextHideClick(private val fragment: AutoTextFragment) : Lambda<Unit>(1), (View) -> Unit {

    override fun invoke(view: View) {
        fragment.showLanguageSelect(false)
    }
}

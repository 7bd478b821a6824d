/*
 * A click handler that closes the auto-text fragment with dismissAllowingStateLoss, which does not
 * throw after state is saved, and ignores the clicked view.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt

import android.view.View
import kotlin.jvm.internal.Lambda

class AutoTextDismissClick(private val fragment: AutoTextFragment) : Lambda<Unit>(1), (View) -> Unit {

    override fun invoke(view: View) {
        fragment.dismissAllowingStateLoss()
    }
}

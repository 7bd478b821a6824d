/*
 * Runs the fragment's retry action on click and does nothing when none is set.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.view.View

internal class InvokeOnClickListener(val fragment: TemplateLikeFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        fragment.onRetryAction?.invoke()
    }
}

/*
 * Finishes the host activity of the given IapFeaturesFragment when invoked, and does nothing while
 * the fragment has no activity.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui.fragment

import android.view.View

class CloseActivityClickHandler(private val fragment: IapFeaturesFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.activity?.finish()
    }
}

/*
 * Click handler that ignores the clicked view and starts the IAP flow from the fragment's host
 * activity with MattingControllerModule.ACTION_0.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.view.View
import app.reflect.ViewExtensions

class ActivityLaunchClickListener(private val fragment: ArchiveProjectFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val activity = fragment.requireActivity()
        extensions.startIapFlow(activity, MattingControllerModule.ACTION_0)
    }
}

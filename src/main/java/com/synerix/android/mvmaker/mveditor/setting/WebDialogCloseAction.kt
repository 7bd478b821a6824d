/*
 * Click handler that finishes WebDialogActivity, ignoring the clicked view.
 */
package com.synerix.android.mvmaker.mveditor.setting

class WebDialogCloseAction(private val activity: WebDialogActivity) : (android.view.View) -> Unit {
    override fun invoke(v: android.view.View) = activity.finish()
}

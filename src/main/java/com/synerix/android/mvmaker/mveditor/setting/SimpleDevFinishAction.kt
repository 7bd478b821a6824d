/*
 * Click handler that finishes SimpleDevActivity, ignoring the clicked view.
 */
package com.synerix.android.mvmaker.mveditor.setting

class SimpleDevFinishAction(private val activity: SimpleDevActivity) : (android.view.View) -> Unit {
    override fun invoke(v: android.view.View) = activity.finish()
}

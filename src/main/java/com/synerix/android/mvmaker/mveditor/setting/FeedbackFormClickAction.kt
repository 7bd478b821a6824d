/*
 * Opens a fixed form page through the activity's openUrl, then finishes the web dialog activity so
 * it closes.
 */
package com.synerix.android.mvmaker.mveditor.setting

class FeedbackFormClickAction(private val activity: WebDialogActivity) : (android.view.View) -> Unit {
    override fun invoke(v: android.view.View) {
        activity.openUrl("https://forms.gle/EXAMPLE_FORM_ID")
        activity.finish()
    }
}

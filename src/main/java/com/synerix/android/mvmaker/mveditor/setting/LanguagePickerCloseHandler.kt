/*
 * Closes the language picker when its bound view is tapped, leaving the current locale unchanged.
 */
package com.synerix.android.mvmaker.mveditor.setting

import android.view.View

internal class LanguagePickerCloseHandler(
    private val activity: LanguagePickerActivity
) : (View) -> Unit {
    override fun invoke(p1: View) {
        activity.finish()
    }
}

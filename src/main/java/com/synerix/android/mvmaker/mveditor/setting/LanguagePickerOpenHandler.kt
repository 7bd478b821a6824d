/*
 * Starts the language picker screen from settings; the chosen language is applied there, not here.
 */
package com.synerix.android.mvmaker.mveditor.setting

import android.content.Intent
import android.view.View

internal class LanguagePickerOpenHandler(
    private val activity: SettingActivity
) : (View) -> Unit {
    override fun invoke(p1: View) {
        activity.startActivity(Intent(activity, LanguagePickerActivity::class.java))
    }
}

/*
 * Closes the settings screen when the bound view is tapped; the view itself is ignored.
 */
package com.synerix.android.mvmaker.mveditor.setting

import android.view.View

internal class SettingFinishClickHandler(
    private val activity: SettingActivity
) : (View) -> Unit {
    override fun invoke(p1: View) {
        activity.finish()
    }
}

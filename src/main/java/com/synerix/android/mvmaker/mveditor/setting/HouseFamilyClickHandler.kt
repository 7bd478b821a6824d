/*
 * Starts HouseFamilyActivity from the settings screen; it ignores the clicked view and does
 * nothing else.
 */
package com.synerix.android.mvmaker.mveditor.setting

import android.content.Intent
import android.view.View
import com.synerix.android.mvmaker.mveditor.house.HouseFamilyActivity

internal class HouseFamilyClickHandler(
    private val activity: SettingActivity
) : (View) -> Unit {
    override fun invoke(p1: View) {
        activity.startActivity(Intent(activity, HouseFamilyActivity::class.java))
    }
}

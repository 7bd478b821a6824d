/*
 * Opens the settings screen on a click, doing nothing while the fragment is detached from its
 * activity.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.content.Intent
import android.view.View
import com.synerix.android.mvmaker.mveditor.setting.SettingActivity

class OpenSettingClick(
    private val fragment: ArchiveProjectFragment
) : (View) -> Unit {

    override fun invoke(v: View) {
        fragment.activity?.let { activity ->
            activity.startActivity(Intent(activity, SettingActivity::class.java))
        }
    }
}

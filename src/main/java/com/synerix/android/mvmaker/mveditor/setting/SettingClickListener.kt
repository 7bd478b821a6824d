/*
 * Dispatches settings-screen clicks by clickType: 0 and 1 both call handleSecretTap, 2 counts taps
 * to reveal the developer panel, and any other value opens SimpleDevActivity. Tap state lives in
 * the activity's backTapCount and lastBackTapTime, so it is shared across listener instances.
 */
package com.synerix.android.mvmaker.mveditor.setting

import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import app.shared.j_2

class SettingClickListener(
    private val settingActivity: SettingActivity,
    private val clickType: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (clickType) {
            0 -> {
                val activity = settingActivity
                activity.handleSecretTap()
            }
            1 -> {
                val activity = settingActivity
                activity.handleSecretTap()
            }
            2 -> {
                // Five quick taps reveal the developer options.
                val activity = settingActivity
                if (!activity.binding.cLDevelopers.isVisible) {
                    val now = System.currentTimeMillis()
                    // The 3000 ms window runs from the first tap of a run, since lastBackTapTime
                    // is set only on reset; taps at 0, 1, 2, 2.5 and 2.9 s reach five, while a
                    // fifth at 3.1 s restarts the count at 1.
                    if (now - activity.lastBackTapTime > 3000) {
                        activity.backTapCount = 1
                        activity.lastBackTapTime = now
                    } else {
                        activity.backTapCount++
                        if (activity.backTapCount == 5) {
                            activity.binding.cLDevelopers.isVisible = true
                            j_2.C(activity, "Developer Mode")
                        }
                    }
                }
            }
            else -> {
                val activity = settingActivity
                activity.startActivity(Intent(activity, SimpleDevActivity::class.java))
            }
        }
    }
}

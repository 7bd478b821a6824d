/*
 * Click handler that opens a fixed channel page through SettingActivity.openUrl and ignores the
 * view.
 */
package com.synerix.android.mvmaker.mveditor.setting

class YoutubeLinkClickAction(private val activity: SettingActivity) : (android.view.View) -> Unit {
    override fun invoke(v: android.view.View) = SettingActivity.openUrl(activity, "https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID")
}

/*
 * Click handler that opens a fixed channel page through SettingActivity.openUrl, ignoring the
 * view.
 */
package com.synerix.android.mvmaker.mveditor.setting

class TiktokLinkClickAction(private val activity: SettingActivity) : (android.view.View) -> Unit {
    override fun invoke(v: android.view.View) = SettingActivity.openUrl(activity, "https://www.tiktok.com/@example_channel")
}

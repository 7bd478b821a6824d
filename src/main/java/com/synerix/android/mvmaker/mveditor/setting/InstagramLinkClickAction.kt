/*
 * Click handler that opens a fixed profile page through SettingActivity.openUrl and ignores the
 * clicked view.
 */
package com.synerix.android.mvmaker.mveditor.setting

class InstagramLinkClickAction(private val activity: SettingActivity) : (android.view.View) -> Unit {
    override fun invoke(v: android.view.View) = SettingActivity.openUrl(activity, "https://www.instagram.com/example.channel/")
}

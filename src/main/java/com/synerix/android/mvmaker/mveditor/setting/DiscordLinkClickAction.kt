/*
 * Click handler that opens a fixed invite page through SettingActivity.openUrl, ignoring the
 * clicked view.
 */
package com.synerix.android.mvmaker.mveditor.setting

class DiscordLinkClickAction(private val activity: SettingActivity) : (android.view.View) -> Unit {
    override fun invoke(v: android.view.View) = SettingActivity.openUrl(activity, "https://discord.gg/EXAMPLE_INVITE")
}

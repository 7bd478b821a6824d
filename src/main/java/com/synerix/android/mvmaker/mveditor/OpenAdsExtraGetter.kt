/*
 * Returns the activity intent's open_ads extra, or false when the extra is absent or the intent is
 * null.
 */
package com.synerix.android.mvmaker.mveditor

class OpenAdsExtraGetter(private val activity: LaunchActivity) : () -> Boolean {
    override fun invoke(): Boolean {
        return activity.intent?.getBooleanExtra("open_ads", false) ?: false
    }
}

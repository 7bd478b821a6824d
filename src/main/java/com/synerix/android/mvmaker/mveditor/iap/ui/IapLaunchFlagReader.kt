/*
 * Reads the "is_from_iap_launch" boolean extra from the activity's intent, giving false when the
 * extra is absent.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui

class IapLaunchFlagReader(
    private val activity: IapRedeemActivity,
) : () -> Boolean {
    override fun invoke(): Boolean = activity.intent.getBooleanExtra("is_from_iap_launch", false)
}

/*
 * True only when the intent's "entrance" string extra equals "retaining"; a missing extra gives
 * false.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui

class RetainingEntranceReader(
    private val activity: IapRedeemActivity,
) : () -> Boolean {
    override fun invoke(): Boolean =
        activity.intent.getStringExtra("entrance") == "retaining"
}

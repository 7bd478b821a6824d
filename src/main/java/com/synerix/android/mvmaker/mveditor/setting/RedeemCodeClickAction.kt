/*
 * Click handler that hands submission to RedeemCodeFragment.submitRedeemCode for its fragment.
 */
package com.synerix.android.mvmaker.mveditor.setting

class RedeemCodeClickAction(private val fragment: RedeemCodeFragment) : (android.view.View) -> Unit {
    override fun invoke(v: android.view.View) = RedeemCodeFragment.submitRedeemCode(fragment)
}

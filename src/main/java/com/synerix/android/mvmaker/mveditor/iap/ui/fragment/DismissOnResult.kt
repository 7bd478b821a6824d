/*
 * Result callback that dismisses the owning offers dialog, allowing state loss, only when the
 * result is true.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui.fragment

internal class DismissOnResult(private val owner: IapSpecialOffersFragment) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            owner.dismissAllowingStateLoss()
        }
    }
}

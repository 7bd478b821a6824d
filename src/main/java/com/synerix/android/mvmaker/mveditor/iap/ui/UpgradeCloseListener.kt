/*
 * Click handler that closes the upgrade promotion screen by finishing its activity.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui

import android.view.View

internal class UpgradeCloseListener(private val activity: IapUpgradePromotionActivity) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        activity.finish()
    }
}

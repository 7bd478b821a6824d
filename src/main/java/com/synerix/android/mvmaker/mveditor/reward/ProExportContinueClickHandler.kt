/*
 * Handles the continue click in the pro-export dialog. For a watermark item under a one-time
 * purchase it first tries to finish the dialog with a true result. Billing for the current SKU is
 * launched only if that attempt returns false or the case does not apply.
 */
package com.synerix.android.mvmaker.mveditor.reward

import android.view.View
import sku.RewardItem

internal class ProExportContinueClickHandler(
    private val item: RewardItem,
    private val dialog: ExportProFeatureTrialDialog,
) : (View) -> Unit {

    override fun invoke(v: View) {
        if (item.isWatermark && dialog.isOneTimePurchase) {
            if (dialog.tryFinishWithResult(true)) {
                return
            }
        }
        dialog.launchBillingFlow(dialog.currentSkuId)
    }
}

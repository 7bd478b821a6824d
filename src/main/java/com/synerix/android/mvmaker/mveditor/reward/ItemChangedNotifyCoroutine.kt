/*
 * Refreshes the adapter row of a just-rewarded item and then asks the dialog to finish if no VIP
 * feature is left.
 */
package com.synerix.android.mvmaker.mveditor.reward

import sku.RewardItem

internal class ItemChangedNotifyCoroutine(
    private val adapter: ExportProFeatureAdapter,
    private val item: RewardItem,
    private val dialog: ExportProFeatureTrialDialog,
) {
    suspend operator fun invoke() {
        val index = adapter.items.indexOf(item)
        // indexOf gives -1 when the item is no longer listed; then neither the row refresh nor the
        // finish check runs.
        if (index != -1) {
            adapter.notifyItemChanged(index, Unit)
            dialog.finishIfNoVipFeature()
        }
    }
}

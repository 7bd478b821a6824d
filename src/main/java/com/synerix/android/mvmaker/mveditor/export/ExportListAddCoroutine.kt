/*
 * Appends the given items to the view model's pendingList, keeping their order.
 */
package com.synerix.android.mvmaker.mveditor.export

internal fun ExportViewModel.addPendingList(list: List<ShareAppInfo>) {
    pendingList.addAll(list)
}

/*
 * Forwards any click, whatever view was clicked, to ExportAdapter.showWatermarkReward for the
 * bound result item.
 */
package com.synerix.android.mvmaker.mveditor.export

import android.view.View
import app.databinding.ExportResultBinding

final class ItemClickListener(val adapter: ExportAdapter, val itemBinding: ExportResultBinding) :
    (View) -> Unit {
    override fun invoke(view: View) {
        ExportAdapter.showWatermarkReward(adapter, itemBinding)
    }
}

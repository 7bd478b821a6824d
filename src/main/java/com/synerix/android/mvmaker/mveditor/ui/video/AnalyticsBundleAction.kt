/*
 * Fills an analytics Bundle in place, writing the view model's skippedCount under the key "num".
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import android.os.Bundle

class AnalyticsBundleAction(private val viewModel: AlbumViewModel):Function1<Bundle,Unit> {
    override fun invoke(p1:Bundle) {
        val bundle = p1
        bundle.putInt("num",viewModel.skippedCount)
    }
}

/*
 * Collects the stock view model's download events into a StateCollector built from the given
 * binding, suspending the caller while the flow is collected.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import androidx.databinding.ViewDataBinding
import com.synerix.android.mvmaker.mveditor.edit.music.fragment.StateCollector

suspend fun VideoFragment.observeStockDownloads(binding: ViewDataBinding) {
    stockViewModel.downloadEvents.collect(
        StateCollector(binding, 23)
    )
}

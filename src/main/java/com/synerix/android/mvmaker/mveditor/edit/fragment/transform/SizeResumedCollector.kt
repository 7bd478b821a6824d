/*
 * Collects the size fragment's updateEvents flow into an EventCollector built from the fragment
 * and the value 14, suspending while the flow is active.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transform

import com.synerix.android.mvmaker.base.viewmodel.EventCollector

class SizeResumedCollector(private val fragment: TransformSizeFragment) {
    suspend fun collect() {
        fragment.viewModel.updateEvents.collect(EventCollector(fragment, 14))
    }
}

/*
 * Collects the fragment's selection flow into an EventCollector built with the fragment and code
 * 8, and does nothing while that flow is null.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.background

import com.synerix.android.mvmaker.base.viewmodel.EventCollector

class BackgroundFlowCollector(private val fragment: ScaleBackgroundFragment) {
    suspend fun invokeSuspend() {
        fragment.selectionFlow?.collect(EventCollector(fragment, 8))
    }

}

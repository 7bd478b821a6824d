/*
 * Sends each value of the view model's scale flow to the fragment's EventCollector.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transform

import com.synerix.android.mvmaker.base.viewmodel.EventCollector

internal suspend fun TransformRotationFragment.collectScaleState() {
    viewModel.scaleFlow.collect(EventCollector(this, 13))
}

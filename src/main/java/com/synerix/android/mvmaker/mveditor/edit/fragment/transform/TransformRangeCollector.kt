/*
 * Sends each value of the view model's opacity flow to the fragment's EventCollector.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transform

import com.synerix.android.mvmaker.base.viewmodel.EventCollector

internal suspend fun TransformOpacityFragment.collectOpacityRange() {
    viewModel.opacityFlow.collect(EventCollector(this, 11))
}

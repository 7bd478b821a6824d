package com.synerix.android.mvmaker.mveditor.edit.fragment.transform

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.synerix.android.mvmaker.base.viewmodel.EventCollector

// Collects the view model's transform flow while the view lifecycle is at least RESUMED.
suspend fun collectOnResume(fragment: TransformPositionFragment) {
    // repeatOnLifecycle cancels collection when the view drops below RESUMED and restarts it on
    // the next resume.
    fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        fragment.viewModel.transformFlow.collect(EventCollector(fragment, 12))
    }
}

package com.synerix.android.mvmaker.mveditor.edit.fragment.cover

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.synerix.android.mvmaker.base.viewmodel.EventCollector

suspend fun CoverBottomDialogController.collectEditState(lifecycle: Lifecycle) {
    // Collection restarts on each resume, is cancelled below RESUMED, and this suspends until
    // destroyed.
    lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        activityViewModel.trimFlow.collect(
            EventCollector(this@collectEditState, 10)
        )
    }
}

package com.synerix.android.mvmaker.mveditor.edit.fragment.cover

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.synerix.android.mvmaker.base.viewmodel.EventCollector
import kotlinx.coroutines.CoroutineScope

suspend fun CoverBottomDialogController.collectEditState(lifecycle: Lifecycle) {
    // Collection restarts on each resume, is cancelled below RESUMED, and this suspends until
    // destroyed.
    lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        viewModel.trimEvents.collect(
            EventCollector(this@collectEditState, 10)
        )
    }
}

/**
 * The coroutine the cover panel's lifecycle callback launches while it is active: collects the
 * editor's edit events on [controller] whenever [lifecycle] is resumed.
 */
class RepeatOnResumedCoroutine(
    private val lifecycle: Lifecycle,
    private val controller: CoverBottomDialogController,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.collectEditState(lifecycle)
    }
}

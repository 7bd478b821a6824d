package com.synerix.android.mvmaker.mveditor.edit.fragment.transform

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The block TransformActionListener launches when a ruler animation ends: 0 goes into the view
 * model's selected axis flow (SendZeroToSelectedIndexSuspend). The continuation is not used.
 */
class SendZeroToFlowISuspend(
    private val viewModel: TransformViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SendZeroToSelectedIndexSuspend(viewModel).invoke()
    }
}

package com.synerix.android.mvmaker.mveditor.edit.fragment.transform

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// What TransformViewModel launches after a setter has written the new value into transform: the
// whole transform goes to updateEvents (EmitTransformSuspend) and the changed property's channel
// is told (SendTrueTo...ChannelSuspend). The continuation argument of the Java callers is unused.

class OpacityChangedSuspend(private val viewModel: TransformViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        EmitTransformSuspend(viewModel)()
        SendTrueToOpacityChannelSuspend(viewModel)()
    }
}

class RotationChangedSuspend(private val viewModel: TransformViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        EmitTransformSuspend(viewModel)()
        SendTrueToRotationChannelSuspend(viewModel)()
    }
}

class ScaleChangedSuspend(private val viewModel: TransformViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        EmitTransformSuspend(viewModel)()
        SendTrueToScaleChannelSuspend(viewModel)()
    }
}

class TranslationChangedSuspend(private val viewModel: TransformViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        EmitTransformSuspend(viewModel)()
        SendTrueToPositionChannelSuspend(viewModel)()
    }
}

/**
 * What TransformViewModel.reset launches once a caller has written a new value into transform
 * (a ruler, a typed value, the reset button): publishes the transform as it now is and tells
 * every property channel.
 */
class ResetTransformSuspend(private val viewModel: TransformViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        EmitTransformSuspend(viewModel)()
        SendTrueToPositionChannelSuspend(viewModel)()
        SendTrueToScaleChannelSuspend(viewModel)()
        SendTrueToRotationChannelSuspend(viewModel)()
        SendTrueToOpacityChannelSuspend(viewModel)()
    }
}

package com.synerix.android.mvmaker.mveditor.edit.fragment.transform

import kotlinx.coroutines.coroutineScope

/** The rotation panel's axis buttons by index (0 X, 1 Y, 2 Z). */
typealias RotateAxisClickListener = IndicatorClickListener

/** Tapping the rotation value opens its entry dialog. */
typealias RotationValueClickHandler = RotationClickListener

/** Tapping the opacity value opens its entry dialog. */
typealias OpacityValueClickHandler = OpacityClickListener

/** Follows the rotation state while the panel's view is resumed (TrackResumeCoroutine). */
class RotationValueLauncher(private val fragment: TransformRotationFragment) {
    suspend fun launch() = coroutineScope {
        TrackResumeCoroutine(fragment).invoke(this)
    }
}

/** Follows the opacity state while the panel's view is resumed (KeyframeResumeCoroutine). */
class OpacityValueLauncher(private val fragment: TransformOpacityFragment) {
    suspend fun launch() = coroutineScope {
        KeyframeResumeCoroutine(fragment).invoke(this)
    }
}

/** The transform panel's buttons by kind (0 close, 1 confirm, 2 keyframe). */
typealias TransformClickListener = ActionClickListener

/** The transform panel's view model, shared with the parent container (parentViewModel). */

internal val TransformOpacityFragment.viewModel: TransformViewModel get() = parentViewModel

/** Collects the opacity panel's range events while its view is resumed (collectOpacityRange). */
internal class TransformRangeCollector(private val fragment: TransformOpacityFragment) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        fragment.collectOpacityRange()
    }
}

/** Collects the rotation panel's scale events while its view is resumed (collectScaleState). */
internal class TransformStateCollector2(private val fragment: TransformRotationFragment) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        fragment.collectScaleState()
    }
}

/** The container's tab and position events by kind (0 tabs, 1 positions). */
typealias TransformEventCollector = TransformFlowCollector

/** The reset button of the transform panel. */
typealias ResetClickHandler = ResetClickListener

/** The reset event's parameters: the page reset, under "type". */
typealias ResetEventParamsBuilder = TabNameEventLambdaOne

/** Opens the value entry dialog (TransformViewModel.showInputDialog) from a view model reference. */
internal fun TransformViewModel.showEditTextDialog(
    context: android.content.Context,
    title: String,
    onInit: (android.widget.EditText) -> Unit,
    onConfirm: (android.widget.EditText) -> Unit
) = TransformViewModel.showInputDialog(context, title, onInit, onConfirm)

/** Tapping the size value opens its entry dialog. */
typealias SizeClickListener = SizeClickHandler

/** The transform updates the panel follows (updateEventsFlow: each new TransformData). */
internal val TransformViewModel.transformFlow: kotlinx.coroutines.flow.SharedFlow<*> get() = updateEventsFlow

/** The transform updates the position and size rulers re-seed from (each new TransformData). */
internal val TransformViewModel.rulerScaleResultStack: kotlinx.coroutines.flow.SharedFlow<*> get() = updateEventsFlow

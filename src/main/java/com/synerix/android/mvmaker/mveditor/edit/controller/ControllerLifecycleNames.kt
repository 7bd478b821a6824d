package com.synerix.android.mvmaker.mveditor.edit.controller

import androidx.activity.result.ActivityResult
import androidx.lifecycle.LifecycleOwner
import com.synerix.android.mvmaker.mveditor.edit.EditActivity
import com.synerix.android.mvmaker.mveditor.edit.EditEvent
import com.synerix.android.mvmaker.mveditor.edit.EditViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow
import kotlin.coroutines.Continuation
import c.b_2 as PickedResult

// Names the edit controllers' lifecycle-bound collectors and launchers use (LifecycleCollectCoroutine,
// LifecycleStartedCoroutine, LifecycleResumedCollector, ObserveFlowCoroutine, RegistryMaterialLauncher).

/** The live window controller's lifecycle owner: the edit screen. */
val LiveWindowViewController.lifecycleOwner: LifecycleOwner get() = activity4

/** What the live window controller collects while the screen is STARTED (HistoryCollectLambda). */
internal typealias StartedStateCollector = HistoryCollectLambda

/** The edit screen the manager belongs to, whose lifecycle its collectors follow. */
val EditViewControllerManager2.lifeActivity: EditActivity get() = activity6

/** Collects the undo snapshots for the manager (collectEditState) each time it is run. */
class CollectEditStateCoroutine(private val fragment: EditFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.collectEditState()
    }
}

/** A controller with a collection to run only while its screen is RESUMED. */
interface ResumeAwareController {
    /** Collects until cancelled (the screen left RESUMED). */
    suspend fun collectWhileResumed()
}

/**
 * The block LifecycleResumedCollector runs at each RESUMED: the controller's collection. The
 * second argument is the continuation slot of the coroutine form; it is not used.
 */
class ErrorReporter(
    private val controller: ResumeAwareController,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.collectWhileResumed()
    }
}

/** The manager whose edit event stream observeEditState collects. */
typealias EditStateController = EditViewControllerManager2

/** The edit events and states the screen sends (emitEvent). */
val EditViewModel.clipEditState: SharedFlow<EditEvent> get() = recorderEvents

/** The manager's collector of that stream (kind 0: edit events). */
typealias ObserveEditState = EditEventCollector

/** The edit screen, as the timeline's clip listener reaches it. */
val EditViewControllerManager.activity: EditActivity get() = editController.activity6

/** The manager's PiP controller. */
val EditViewControllerManager.pipEffectViewController: PipEffectViewController
    get() = editController.handlers.first { it is PipEffectViewController } as PipEffectViewController

/**
 * A material picked for the PiP track ([key] names the registration): added as a PiP clip. The
 * result comes as the contract gives it (c.b_2, or an ActivityResult).
 */
fun PipEffectViewController.onSelectedResultPip(result: Any?, key: String) {
    val activityResult = when (result) {
        is ActivityResult -> result
        is PickedResult -> ActivityResult(result.b, result.c)
        else -> return
    }
    PipResultCallback(this, 1).onActivityResult(activityResult)
}

package com.synerix.android.mvmaker.mveditor.edit.controller

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.mveditor.edit.EditState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlin.coroutines.Continuation

// The launcher, observer and collectors that EditViewControllerManager2 sets up in its constructor.

/**
 * Registers the launcher of the material picker opened from the main track (openMaterialSelect).
 * The picker inserts the chosen clips into the project itself (TimelineEditUtils.insertVideoClips)
 * and answers RESULT_OK with start_index and end_index (exclusive); the main track then gets
 * views for those clips (its insert records the undo step) and scrolls to the first of them.
 */
class MaterialSelectLauncherInit(private val manager: EditViewControllerManager2) :
    () -> ActivityResultLauncher<Intent> {
    override fun invoke(): ActivityResultLauncher<Intent> =
        manager.activity6.activityResultRegistry.register(
            "registry_material_select",
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode != Activity.RESULT_OK) return@register
            val data = result.data ?: return@register
            val project = StreamingProjectManager.currentProject ?: return@register
            val start = data.getIntExtra("start_index", -1)
            val end = data.getIntExtra("end_index", -1).coerceAtMost(project.mediaInfos.size)
            if (start < 0 || end <= start) return@register
            manager.trackContainer.insertVideoClips(start, ArrayList(project.mediaInfos.subList(start, end)))
            manager.updateCtaVisibility()
            helper.ClipEffectHelper.scrollToIndex(manager.binding6, start)
        }
}

/** Follows the playhead (positionData, ms): the shot rectangle is shown only over its item's time. */
class ModeTransitionObserver(private val manager: EditViewControllerManager2) : (Any?) -> Unit {
    override fun invoke(position: Any?) {
        manager.getShotViewHandler().updateDrawRectVisibility()
    }
}

/** Collects the edit events (recorderEvents) for the manager: EditEventCollector kind 0. */
class RemovePlaceholderSync(
    private val manager: EditViewControllerManager2,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.observeEditState()
    }
}

/** Collects the undo snapshots while the screen is STARTED: EditEventCollector kind 1. */
class AutosaveReceiver(
    private val manager: EditViewControllerManager2,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LifecycleStartedCoroutine(manager)()
    }
}

/** Collects the bottom menu taps (menuEvents): EditEventCollector kind 2. */
class ViewStatePersist(
    private val manager: EditViewControllerManager2,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.editModel.menuEvents.collect(EditEventCollector(manager, 2))
    }
}

/**
 * Collects the edit states (the EditState values sent on the event stream, e.g. a clip to select
 * or the idle mode): EditEventCollector kind 3.
 */
class PendingNextTaskLoop(
    private val manager: EditViewControllerManager2,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.editModel.recorderEvents.filterIsInstance<EditState>().collect(EditEventCollector(manager, 3))
    }
}

package com.synerix.android.mvmaker.mveditor.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlin.coroutines.Continuation

/*
 * The coroutine blocks HomeViewModel launches (suspend (CoroutineScope) -> Unit). Each hands on to
 * the suspend function that does the work; the Continuation argument of the Java call form is not
 * used.
 */

/** sendEvent: emits the event to the home event flow, after the delay. */
class SendEventBlock(
    private val delayMillis: Long,
    private val viewModel: HomeViewModel,
    private val event: HomeEvent,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.delayedSend(delayMillis, event)
}

/** handleAction: queues the action on the action channel that HomeActionHandler collects. */
class HandleActionBlock(
    private val viewModel: HomeViewModel,
    private val action: HomeAction,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.actionChannel as SendChannel<Any?>).send(action)
    }
}

/** updateProjectSelection: publishes none / some / all selected for the project list. */
class UpdateProjectSelectionBlock(
    private val selectedCount: Int,
    private val viewModel: HomeViewModel,
    private val projectCount: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.updateSelectionState(selectedCount, projectCount)
}

/** refreshExportedSelection: publishes none / some / all selected for the exported videos. */
class ExportedSelectionBlock(
    private val viewModel: HomeViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.updateExportState()
}

/** refresh: loads the projects, the exported videos and the template catalogue again. */
class RefreshHomeBlock(
    private val viewModel: HomeViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LoadHomeTemplatesTask(viewModel).run()
        LoadVideoListCoroutine(viewModel)()
        viewModel.loadTemplateList()
    }
}

/** Matches the liked copies that HomeViewModel puts in allTemplates (category likesCategory). */
class LikesEntryFilter(private val viewModel: HomeViewModel) : (Any?) -> Boolean {
    override fun invoke(template: Any?): Boolean =
        (template as app.template.TemplateCollection).categoryName == viewModel.likesCategory
}

/**
 * loadTemplates: publishes the templates of one category from the process-wide template cache
 * (HomeViewModel.cachedItems).
 */
class LoadTemplatesBlock(
    private val categoryName: String?,
    private val data: androidx.lifecycle.p0_2<Any?>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val templates = HomeViewModel.cachedItems.toList()
            .filterIsInstance<app.template.TemplateCollection>()
            .filter { it.categoryName == categoryName }
        data.i(templates)
    }
}

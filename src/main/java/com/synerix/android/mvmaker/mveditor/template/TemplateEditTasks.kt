package com.synerix.android.mvmaker.mveditor.template

import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.mveditor.edit.ai.ImageMattingHelper
import kotlinx.coroutines.CoroutineScope

/**
 * The matting step of applyFilterWithLoading (run on the IO dispatcher): the clip's image mask is
 * made (or the saved one reused) and becomes its filter path, before the filter is applied again.
 */
class MattingProcessTask(
    private val fragment: TemplateEditFragment,
    private val mediaInfo: MediaInfo
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.applyCoverPath(mediaInfo, ImageMattingHelper())
    }
}

/**
 * Started from onViewCreated in the view's lifecycle scope: collects the view model's events for
 * the edit panels until the scope ends (MusicLoadWaitContinuation).
 */
class OnViewCreatedTask(private val fragment: TemplateEditFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MusicLoadWaitContinuation(fragment).run()
    }
}

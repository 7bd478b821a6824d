package com.synerix.android.mvmaker.mveditor.template.preview

/**
 * Refreshing the preview only restarts playback of the current template.
 */
internal fun TemplatePreviewFragment.refreshPreview() {
    playCurrentTemplate()
}

/** [refreshPreview] as the block a page's attach listener launches (the second argument is unused). */
internal class PreviewRefreshCoroutine(private val fragment: TemplatePreviewFragment, @Suppress("UNUSED_PARAMETER") unused: Any?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = fragment.refreshPreview()
}

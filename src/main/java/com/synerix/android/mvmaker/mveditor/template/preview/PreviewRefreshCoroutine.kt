package com.synerix.android.mvmaker.mveditor.template.preview

/**
 * Refreshing the preview only restarts playback of the current template.
 */
internal fun TemplatePreviewFragment.refreshPreview() {
    playCurrentTemplate()
}

package com.synerix.android.mvmaker.mveditor.ui.video

/**
 * The album event asking to preview one media: the callers' name for PreviewMaterialEvent (a
 * MaterialEvent holding the mediaInfo).
 */
typealias MediaPreviewEvent = PreviewMaterialEvent

package com.synerix.android.mvmaker.mveditor.ui.video

/**
 * The album activity's flow collector (type 4: stock AlbumUiEvents): the callers' name for
 * TemplateStateCollector.
 */
typealias AlbumFlowCollector = TemplateStateCollector

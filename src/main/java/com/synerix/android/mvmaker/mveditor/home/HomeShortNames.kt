package com.synerix.android.mvmaker.mveditor.home

/** The event that opens a template preview (template, shared view or null). */
typealias HomeEventPreview = PreviewAction

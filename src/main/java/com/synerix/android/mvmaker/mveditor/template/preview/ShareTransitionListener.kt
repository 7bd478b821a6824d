package com.synerix.android.mvmaker.mveditor.template.preview

/** The shared-element transition's listener of TemplatePreviewFragment is TransitionListener. */
typealias ShareTransitionListener = TransitionListener

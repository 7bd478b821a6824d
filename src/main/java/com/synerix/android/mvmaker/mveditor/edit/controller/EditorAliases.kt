package com.synerix.android.mvmaker.mveditor.edit.controller

/** The edit screen's controller manager, as the helpers of the edit controllers name it. */
typealias EditFragment = EditViewControllerManager2

/** The picture-in-picture controller, as the pip helpers name it. */
typealias EditorContext = PipEffectViewController

/** The main-track (video clip) controller; the edit screen builds it as VideoEffectController. */
typealias VideoEffectController = ClipEditController

package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx

/** The panel's listener for effect clips and board results (VideoFxPanelCallback). */
typealias VideoFxClipListener = VideoFxPanelCallback

/** The host the track view hands a selected clip to: the panel's callback, holding the panel. */
typealias VideoFxPanelHost = VideoFxPanelCallback

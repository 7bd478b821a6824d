package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx

/** The panel's touch callback on the editor activity (VideoFxTouchInterceptor). */
typealias VideoFxActivityCallback = VideoFxTouchInterceptor

package com.synerix.android.mvmaker.mveditor.edit.fragment.background

/** A clip's frame on the preview, under the pip controller's name. */
typealias ClipFrameRect = VideoClipFrame

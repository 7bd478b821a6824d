package com.synerix.android.mvmaker.mveditor.edit.music

/** The template preview's pre-cache of the next preview video: VideoPreCacher. */
typealias MediaPreloader = VideoPreCacher

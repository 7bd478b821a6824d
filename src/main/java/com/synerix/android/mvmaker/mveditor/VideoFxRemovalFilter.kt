package com.synerix.android.mvmaker.mveditor

import com.synerix.android.media.editorbase.base.VideoFxInfo
import com.bumptech.glide.c_2

/**
 * True for entries c_2.h0 accepts. Each such match also calls removed, so the caller learns once
 * any entry matches.
 */
class VideoFxRemovalFilter(private val removed: () -> Unit) :
    (VideoFxInfo) -> Boolean {
    override fun invoke(info: VideoFxInfo): Boolean {
        return if (c_2.h0(info)) {
            removed()
            true
        } else {
            false
        }
    }
}

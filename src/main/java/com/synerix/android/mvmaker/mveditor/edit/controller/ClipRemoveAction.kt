/*
 * Deferred action that removes one clip through the live-window controller, passing false as
 * removeClip's second argument, and returns Unit as its Any result.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import com.synerix.android.media.editorbase.base.MediaInfo

class ClipRemoveAction(
    private val controller: LiveWindowViewController,
    private val clip: MediaInfo,
) : () -> Any {

    override fun invoke(): Any {
        controller.removeClip(clip, false)
        return Unit
    }
}

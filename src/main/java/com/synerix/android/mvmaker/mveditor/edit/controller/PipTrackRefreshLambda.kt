/*
 * Triggers a click on the given clip in the pip track container, passing false and true.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import com.synerix.android.media.editorbase.base.MediaInfo

internal class PipTrackRefreshLambda(val controller: PipEffectViewController, val mediaInfo: MediaInfo) : () -> Unit {
    override fun invoke() {
        controller.pipTrackContainer.performClickOnClip(mediaInfo, false, true)
    }
}

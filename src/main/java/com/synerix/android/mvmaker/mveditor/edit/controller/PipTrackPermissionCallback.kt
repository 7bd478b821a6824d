/*
 * Reacts to a result that must be a Boolean. On true, d_2.B is called with false and the edit
 * model. Otherwise the pip track container performs a click on the clip, passing false and true.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import coil.fetch.d_2
import com.synerix.android.media.editorbase.base.MediaInfo

class PipTrackPermissionCallback(
    private val controller: PipEffectViewController,
    private val mediaInfo: MediaInfo,
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        // The cast throws if result is null or not a Boolean.
        if (result as Boolean) {
            d_2.B(false, controller.editModel)
            return
        }
        controller.pipTrackContainer.performClickOnClip(mediaInfo, false, true)
    }
}

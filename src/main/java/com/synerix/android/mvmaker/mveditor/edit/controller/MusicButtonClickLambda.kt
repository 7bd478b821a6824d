/*
 * With a view selected on the audio track, a click calls d_2.B with the edit model; otherwise it
 * adds audio with "music" and "music_track".
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.view.View
import coil.fetch.d_2

class MusicButtonClickLambda(private val controller: AudioEditController) : (View) -> Unit {
    override fun invoke(view: View) {
        if (controller.audioTrackContainer.currentSelectedView != null) {
            d_2.B(true, controller.editModel)
        } else {
            controller.addAudio("music", "music_track")
        }
    }
}

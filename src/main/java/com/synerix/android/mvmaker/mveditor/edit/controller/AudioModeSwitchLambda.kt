/*
 * Refreshes the audio menu adapter only when the edit mode switches to AudioMode.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import app.timeline.EditMode

class AudioModeSwitchLambda(private val controller: AudioEditController) : (EditMode) -> Unit {
    override fun invoke(mode: EditMode) {
        if (mode == EditMode.AudioMode) {
            controller.refreshMenuAdapter()
        }
    }
}

/*
 * Responds to edit-mode changes. In video mode it rebuilds the menu adapter and updates the mute
 * button. In idle mode it only updates the mute button, and any other mode does nothing.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import app.timeline.EditMode

class ModeChangeHandler(private val `$editor`: ClipEditController) : Function1<EditMode, Unit> {
    override fun invoke(mode: EditMode) {
        if (mode == EditMode.VideoMode) {
            `$editor`.refreshMenuAdapter(true)
            `$editor`.updateMuteButton(false)
        } else if (mode == EditMode.Idle) {
            `$editor`.updateMuteButton(false)
        }
    }
}

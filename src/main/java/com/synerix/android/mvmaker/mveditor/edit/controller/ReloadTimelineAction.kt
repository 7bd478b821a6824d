/*
 * Invoking this asks the audio controller to replace the audio.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

class ReloadTimelineAction(private val `$controller`: AudioEditController) : Function0<Unit> {
    override fun invoke() {
        `$controller`.replaceAudio()
    }
}

/*
 * Stored action that, when invoked, opens the audio picker on the given AudioEditController with
 * its saved source and from values.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

class SourceEditAction(
    private val controller: AudioEditController,
    private val source: String,
    private val from: String?,
) : () -> Unit {

    override fun invoke() {
        controller.openAudioPicker(source, from)
    }
}

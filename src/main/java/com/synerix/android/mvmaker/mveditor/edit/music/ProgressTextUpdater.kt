/*
 * Formats the given integer into the loading-audio string resource and shows it in the progress
 * text view.
 */
package com.synerix.android.mvmaker.mveditor.edit.music

import com.vidma.editor.R

/**
 * Shows the loading progress in the progress text.
 */
class ProgressTextUpdater(
    private val activity: AudioActivity
) : Function1<Int, Unit> {

    override fun invoke(integer: Int) {
        // Any exception from formatting or setting the text is swallowed, leaving the previous
        // text shown.
        runCatching {
            val text = activity.resources.getString(R.string.vidma_loading_audio, integer)
            activity.binding.tvProgress.text = text
        }
    }
}

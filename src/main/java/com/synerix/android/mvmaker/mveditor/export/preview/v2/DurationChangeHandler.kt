/*
 * Reacts to a new media duration by setting the seek bar's maximum to it, moving the thumb back to
 * the start, and showing the formatted duration in the duration label.
 */
package com.synerix.android.mvmaker.mveditor.export.preview.v2

import android.widget.SeekBar
import android.widget.TextView
import com.synerix.android.mvmaker.mveditor.export.preview.TimeFormatUtils

class DurationChangeHandler(private val activity: MediaPlayerActivityV2) : Function1<Int, Unit> {


    override fun invoke(newDuration: Int) {
        val duration = newDuration
        (activity.binding.seekBar as SeekBar).max = duration
        (activity.binding.seekBar as SeekBar).progress = 0
        activity.traceWithDuration(duration)
    }

    private fun MediaPlayerActivityV2.traceWithDuration(time: Int) {
        // The same integer that became the seek bar maximum is formatted here, so the label and
        // the bar describe one length.
        val duration = TimeFormatUtils.formatTimeWithMillis(time.toLong())
        val timeTextField = binding.durationText as TextView

        timeTextField.hint = "00:00.00"
        timeTextField.text = duration


    }
}

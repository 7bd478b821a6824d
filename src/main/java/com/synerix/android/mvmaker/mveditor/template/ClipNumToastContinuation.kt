package com.synerix.android.mvmaker.mveditor.template

import android.widget.Toast

/**
 * Shows a long toast with the clip count, e.g. "clipNum:3".
 */
private class ClipNumToastContinuation(private val clipNum: Int) {
    fun run() {
        coil.request.p_2.c().let {
            Toast.makeText(it, "clipNum:$clipNum", Toast.LENGTH_LONG).show()
        }
    }
}

/** Shows the clip-count toast (on the main thread, where the exporter calls it). */
internal fun ClipNumToast(clipNum: Int) = ClipNumToastContinuation(clipNum).run()

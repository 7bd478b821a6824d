package com.synerix.android.mvmaker.mveditor.template

import android.widget.Toast

/**
 * Shows a long error toast about the subtitle animation resource.
 */
private class SubtitleResourceErrorToastContinuation() {
    fun run() {
        coil.request.p_2.c().let {
            Toast.makeText(it, "字幕动画资源有误，请重新添加", Toast.LENGTH_LONG).show()
        }
    }
}

/**
 * Shows the subtitle animation resource error toast (on the main thread, where the exporter calls
 * it); [source] is the exporter's tag for where the error came from and changes nothing shown.
 */
@Suppress("UNUSED_PARAMETER")
internal fun SubtitleResourceErrorToast(source: Int) = SubtitleResourceErrorToastContinuation().run()

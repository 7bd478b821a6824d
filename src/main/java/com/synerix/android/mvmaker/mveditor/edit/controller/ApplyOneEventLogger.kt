/*
 * Fills an analytics bundle for an action applied to one clip, tagging it with a duration bucket.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle

class ApplyOneEventLogger(private val editor: ClipEditController, private val durationUs: Long) : Function1<Bundle, Unit> {
    override fun invoke(bundle: Bundle) {
        bundle.putString("apply_all", "no")
        // Integer division turns microseconds into milliseconds, so 1999 µs becomes 1 ms.
        bundle.putString("duration", (editor.getDurationBucket(durationUs / 1000)))
    }
}

/*
 * Fills an analytics bundle for an action applied to all clips, tagging it with a duration bucket.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle

class ApplyAllEventLogger(private val editor: ClipEditController, private val durationUs: Long) : Function1<Bundle, Unit> {
    override fun invoke(bundle: Bundle) {
        bundle.putString("apply_all", "yes")
        // Microseconds become milliseconds by integer division before bucketing, so 2500999 µs
        // gives 2500 ms.
        bundle.putString("duration", (editor.getDurationBucket(durationUs / 1000)))
    }
}

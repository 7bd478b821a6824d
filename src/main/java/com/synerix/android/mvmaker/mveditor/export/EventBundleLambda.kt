/*
 * Fills an event bundle with the export entrance, duration, frame rate and the fragment's
 * resolution, all stored as strings.
 */
package com.synerix.android.mvmaker.mveditor.export

import android.os.Bundle

class EventBundleLambda(
    private val entrance: String?,
    private val durationS: Long,
    private val fps: Int,
    private val fragment: CompileProjectFragment
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("entrance", entrance)
        // Durations under one second are reported as one, so 0 becomes "1s" and 45 becomes "45s".
        bundle.putString("duration", durationS.coerceAtLeast(1L).toString() + "s")
        bundle.putString("fps", fps.toString())
        bundle.putString("resolution", fragment.resolution)
    }
}

/*
 * Bundle-filling callback that writes the four strings captured at construction under fixed keys,
 * with projectType stored under the key from.
 */
package com.synerix.android.mvmaker.mveditor.export

import android.os.Bundle

class ExportDetailsEvent(
    private val duration: String,
    private val fps: String,
    private val resolution: String,
    private val projectType: String
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("duration", duration)
        bundle.putString("fps", fps)
        bundle.putString("resolution", resolution)
        bundle.putString("from", projectType)
    }
}

/*
 * Bundle-filling callback for export start parameters, writing the four captured strings plus a
 * yes or no flag.
 */
package com.synerix.android.mvmaker.mveditor.export

import android.os.Bundle
import com.synerix.android.mvmaker.mveditor.App

class ExportStartEvent(
    private val fps: String,
    private val resolution: String,
    private val ratio: String,
    private val projectType: String
) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        // is_first follows App.debugEnabled, not any first-export check in this code.
        bundle.putString("is_first", if (App.debugEnabled) "yes" else "no")
        bundle.putString("fps", fps)
        bundle.putString("resolution", resolution)
        // The ratio value is stored under the key type.
        bundle.putString("type", ratio)
        bundle.putString("from", projectType)
    }
}

/*
 * Fills an analytics Bundle with the export duration, an entrance value ("home" or
 * "edit_editpage", from whether the tracker reports a home project) and the project type.
 */
package com.synerix.android.mvmaker.mveditor.export

import android.os.Bundle

class ExportEventBundleFiller(
    private val durationStr: String?,
    private val tracker: ExportEventTrackerImpl,
    private val projectType: String?
) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        bundle.putString("duration", durationStr)
        bundle.putString(
            "entrance", if (tracker.isHomeProject()) "home" else "edit_editpage"
        )
        bundle.putString("from", projectType)
    }
}

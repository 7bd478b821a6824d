/*
 * Fills an analytics Bundle under fixed string keys from the values captured at construction. As a
 * (Bundle) -> Unit it can be passed wherever a bundle-filling lambda is expected.
 */
package com.synerix.android.mvmaker.mveditor.export

import android.os.Bundle
import com.synerix.android.mvmaker.mveditor.App

class ExportEventBundle(
    private val duration: String,
    private val fps: String,
    private val resolution: String,
    private val spendStr: String,
    private val projectType: String,
    private val hasPlaceholder: Boolean,
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("duration", duration)
        bundle.putString("fps", fps)
        bundle.putString("resolution", resolution)
        bundle.putString("spend", spendStr)
        bundle.putString("from", projectType)
        // The Boolean is stored as the string yes or no.
        bundle.putString("is_cut", if (hasPlaceholder) "yes" else "no")
        bundle.putString("is_first", if (App.debugEnabled) "yes" else "no")
    }
}

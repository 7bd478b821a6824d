/*
 * Writes the activity's projectType under "from", reading it each time the setter runs.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import android.os.Bundle

class MaterialSelectBundleSetter(private val activity: MaterialSelectActivity) : (Bundle) -> Unit {
    override operator fun invoke(bundle: Bundle) {
        bundle.putString("from" ,activity.projectType)
    }
}

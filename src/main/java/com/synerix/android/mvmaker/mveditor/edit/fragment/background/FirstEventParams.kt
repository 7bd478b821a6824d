/*
 * Writes only "is_first" into a Bundle, as "yes" or "no" from App.isFirstInstalledVersion.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.background

import android.os.Bundle
import com.synerix.android.mvmaker.mveditor.App

object FirstEventParams : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("is_first", if (App.isFirstInstalledVersion) "yes" else "no")
    }
}

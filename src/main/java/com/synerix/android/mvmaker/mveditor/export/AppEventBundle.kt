/*
 * Fills an event Bundle with the entrance and the app name under "type"; a null app name is stored
 * as null.
 */
package com.synerix.android.mvmaker.mveditor.export

import android.os.Bundle

final class AppEventBundle(val entrance: String, val appName: String?) :
    (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("entrance", entrance)
        bundle.putString("type", appName)
    }
}

/*
 * Writes only the "type" key, lowercased with Locale.ROOT so the value does not depend on the
 * device locale; null stays null.
 */
package com.synerix.android.mvmaker.mveditor.export

import android.os.Bundle
import java.util.Locale

final class AppTypeEventBundle(val appName: String?) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("type", appName?.lowercase(Locale.ROOT))
    }
}

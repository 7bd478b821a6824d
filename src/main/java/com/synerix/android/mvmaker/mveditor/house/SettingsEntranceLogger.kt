/*
 * Fills an analytics event bundle, marking settings as the entrance to the family screen.
 */
package com.synerix.android.mvmaker.mveditor.house

import android.os.Bundle
import kotlin.jvm.internal.Lambda

object SettingsEntranceLogger : Lambda<Unit>(1), Function1<Bundle, Unit> {
    override fun invoke(bundle: Bundle) {
        bundle.putString("entrance", "setting")
    }
}

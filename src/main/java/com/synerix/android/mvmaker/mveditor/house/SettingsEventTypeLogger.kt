/*
 * Fills an analytics event bundle's type field with the given family app entry's stat value.
 */
package com.synerix.android.mvmaker.mveditor.house

import android.os.Bundle
import kotlin.jvm.internal.Lambda

class SettingsEventTypeLogger(private val bean: HouseAdBean) : Lambda<Unit>(1), Function1<Bundle, Unit> {
    override fun invoke(bundle: Bundle) {
        bundle.putString("type", bean.statValue)
    }
}

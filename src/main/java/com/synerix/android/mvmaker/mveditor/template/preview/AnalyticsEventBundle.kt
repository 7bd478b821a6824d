/*
 * Fills a Bundle with analytics parameters: the given type, id and entrance, plus "yes" or "no"
 * from AppSettings.isVip(), read each time it is invoked.
 */
package com.synerix.android.mvmaker.mveditor.template.preview

import android.os.Bundle
import com.synerix.android.mvmaker.base.AppSettings

class AnalyticsEventBundle(
    private val type: String,
    private val id: String,
    private val entrance: String?
) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        bundle.putString("type", type)
        bundle.putString("id", id)
        bundle.putString("is_vip", if (AppSettings.isVip()) "yes" else "no")
        bundle.putString("entrance", entrance)
    }
}

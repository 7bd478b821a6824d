/*
 * Fills a Bundle with fixed type and entrance values, the VIP state as "yes" or "no", and an id
 * built from the style name, for example "anime" gives "allStyle_anime".
 */
package com.synerix.android.mvmaker.mveditor.home.ai

import android.os.Bundle
import com.synerix.android.mvmaker.base.AppSettings

class AllStyleEventLogger2(
    private val styleName: String
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("type", "allStyle")
        bundle.putString("entrance", "ai_result")
        bundle.putString("id", "allStyle_$styleName")
        bundle.putString("is_vip", if (AppSettings.isVip()) "yes" else "no")
    }
}

/*
 * Fills an analytics Bundle with four entries: the type "allStyle", the all-style key as id, the
 * "ai_result" entrance, and "yes" or "no" from the VIP status read at call time.
 */
package com.synerix.android.mvmaker.mveditor.home.ai

import android.os.Bundle
import com.synerix.android.mvmaker.base.AppSettings

class AllStyleEventLogger3(
    private val allStyleModel: AIStyleModel
) : Function1<Bundle, Unit> {
    override fun invoke(map: Bundle) {
        map.putString("type", "allStyle")
        map.putString("id", allStyleModel.allStyleKey)
        map.putString("entrance", "ai_result")
        map.putString("is_vip", if (AppSettings.isVip()) "yes" else "no")
    }
}

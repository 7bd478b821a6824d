/*
 * Fills a Bundle with the same four entries as the other all-style loggers; any later change to
 * one of them leaves the other two unchanged.
 */
package com.synerix.android.mvmaker.mveditor.home.ai

import android.os.Bundle
import com.synerix.android.mvmaker.base.AppSettings

class AllStyleTapEventLogger(
    private val allStyleModel: AIStyleModel
) : Function1<Bundle, Unit> {
    override fun invoke(map: Bundle) {
        map.putString("type", "allStyle")
        map.putString("id", allStyleModel.allStyleKey)
        map.putString("entrance", "ai_result")
        map.putString("is_vip", if (AppSettings.isVip()) "yes" else "no")
    }
}

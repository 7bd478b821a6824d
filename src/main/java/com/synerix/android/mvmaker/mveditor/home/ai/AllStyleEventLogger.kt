/*
 * Fills an event bundle for the all-styles entry: type, an entrance chosen by whether the activity
 * came from an AI result, the style id and the VIP flag.
 */
package com.synerix.android.mvmaker.mveditor.home.ai

import android.os.Bundle
import com.synerix.android.mvmaker.base.AppSettings

class AllStyleEventLogger(
    private val activity: AiImage2ImageActivity,
    private val style: String?
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("type", "allStyle")
        if (activity.fromAiResult) {
            bundle.putString("entrance", "ai_result")
        } else {
            bundle.putString("entrance", "home_ailab")
        }
        // A null style gives "allStyle_null".
        bundle.putString("id", "allStyle_$style")
        bundle.putString("is_vip", if (AppSettings.isVip()) "yes" else "no")
    }
}

package com.synerix.android.mvmaker.mveditor.specialevent

import android.os.Bundle
import com.synerix.android.mvmaker.base.AppSettings

/**
 * Fills the analytics bundle of an AI lab result export: the style it was made with and whether
 * the user is VIP.
 */
class AiLabExportParams(private val fragment: EventCreationFragment) : (Bundle) -> Any? {
    override fun invoke(bundle: Bundle): Any? {
        bundle.putString("entrance", "home_ailab")
        bundle.putString("id", "allStyle_${fragment.modelId}")
        bundle.putString("is_vip", if (AppSettings.isVip()) "yes" else "no")
        return Unit
    }
}

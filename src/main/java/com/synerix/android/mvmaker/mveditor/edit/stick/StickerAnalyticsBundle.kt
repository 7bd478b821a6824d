package com.synerix.android.mvmaker.mveditor.edit.stick

import android.os.Bundle
import com.synerix.android.mvmaker.mveditor.App

/**
 * Fills the analytics event parameters for a sticker type.
 */
internal class StickerAnalyticsBundle(
    private val stickerType: String
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("type", stickerType)
        // "is_first" is "yes" exactly when App.debugEnabled is set.
        bundle.putString("is_first", if (App.debugEnabled) "yes" else "no")
    }
}

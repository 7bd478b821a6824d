/*
 * Writes the background's horizontal scale, rounded by ClipEffectHelper.roundValue, as a string
 * under the type key. A null BackgroundInfo is treated as scale 1.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler

import android.os.Bundle
import com.synerix.android.media.editorbase.base.BackgroundInfo
import common.ClipEffectHelper

internal class BackgroundOpacityLogger(private val backgroundInfo: BackgroundInfo?) :
    (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString(
            "type",
            ClipEffectHelper.roundValue(backgroundInfo?.scaleX ?: 1f).toString()
        )
    }
}

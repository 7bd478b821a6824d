/*
 * Writes the background rotation as a string under the type key, using 0 when BackgroundInfo is
 * null.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler

import android.os.Bundle
import com.synerix.android.media.editorbase.base.BackgroundInfo

internal class BackgroundTypeLogger(private val backgroundInfo: BackgroundInfo?) :
    (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("type", (backgroundInfo?.rotation ?: 0f).toString())
    }
}

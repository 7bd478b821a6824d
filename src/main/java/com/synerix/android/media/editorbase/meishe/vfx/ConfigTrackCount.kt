/*
 * Adds the first image entry's frame count, the video count and one, counting any missing part as
 * zero; three frames and two videos give 6.
 */
package com.synerix.android.media.editorbase.meishe.vfx

import com.synerix.android.vfx.vfx.model.VFXConfig
import kotlin.Function0 as Block0

class ConfigTrackCount(
    private val config: VFXConfig
) : Block0<Int> {
    override fun invoke(): Int {
        val imageSize = config.image
            ?.firstOrNull()
            ?.frameList
            ?.size
            ?: 0
        val videoSize = config.video?.size ?: 0
        return imageSize + videoSize + 1
    }
}

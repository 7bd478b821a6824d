/*
 * Returns the frame count of the config's first image entry plus one, or 1 when any link in the
 * chain is null; three frames give 4.
 */
package com.synerix.android.media.editorbase.meishe.vfx

import com.synerix.android.vfx.vfx.model.VFXConfig
import kotlin.Function0 as Block0

class ConfigImageCount(
    private val config: VFXConfig
) : Block0<Int> {
    override fun invoke(): Int {
        return config.image
            ?.firstOrNull()
            ?.frameList
            ?.size
            ?.plus(1)
            ?: 1
    }
}

/*
 * Each invoke reads the config's current mattingDirPath and returns it untyped as Any?.
 */
package com.synerix.android.media.editorbase.meishe.matting

import com.synerix.android.vfx.vfx.model.VFXConfig
import kotlin.jvm.internal.Lambda

class MattingDirPathProvider(private val config: VFXConfig) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        return config.mattingDirPath
    }
}

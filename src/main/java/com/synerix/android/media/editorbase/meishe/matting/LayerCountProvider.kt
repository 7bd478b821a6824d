/*
 * Counts the first image entry's frames plus video entries plus one, null lists counting zero;
 * e.g. 3 frames and 2 videos give 6.
 */
package com.synerix.android.media.editorbase.meishe.matting

import com.synerix.android.vfx.vfx.model.VFXConfig
import kotlin.jvm.internal.Lambda

class LayerCountProvider(private val config: VFXConfig) : Lambda<Any?>(0), () -> Any? {
    override fun invoke() = (config.image?.firstOrNull()?.frameList?.size ?: 0) +
            (config.video?.size ?: 0) + 1
}

/*
 * Allocates a zeroed IntArray sized by the Int count in configHolder; a negative count throws.
 */
package com.synerix.android.media.editorbase.meishe.vfx

import kotlin.Function0 as Block0

class LazyIntArray(
    private val videoFrameVfx: VideoFrameVfx
) : Block0<IntArray> {
    override fun invoke(): IntArray {
        return IntArray((videoFrameVfx.configHolder.value as Int))
    }
}

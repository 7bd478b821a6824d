/*
 * Allocates one zeroed int per pagVfx.channelCount, which is read when invoked.
 */
package com.synerix.android.media.editorbase.meishe.vfx

import kotlin.Function0 as Block0

class PagIntArrayInit(
    private val pagVfx: PagVfx
) : Block0<IntArray> {
    override fun invoke(): IntArray {
        return IntArray(pagVfx.channelCount)
    }
}

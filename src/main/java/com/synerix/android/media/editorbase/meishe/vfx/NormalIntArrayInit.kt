/*
 * Allocates one zeroed int per Int count in normalVfx.configInit; a non-Int value throws.
 */
package com.synerix.android.media.editorbase.meishe.vfx

import kotlin.Function0 as Block0

class NormalIntArrayInit(
    private val normalVfx: NormalVFX
) : Block0<IntArray> {
    override fun invoke(): IntArray {
        return IntArray((normalVfx.configInit.value as Int))
    }
}

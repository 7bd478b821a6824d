/*
 * Creates an IntArray sized by configLazy's Int value; reading value computes it on first use.
 */
package com.synerix.android.media.editorbase.meishe.matting

import kotlin.jvm.internal.Lambda

class IntArrayAllocator(private val effect: SegmentationVfx) : Lambda<Any?>(0), () -> Any? {
    override fun invoke() = IntArray((effect.configLazy.value as Int))
}

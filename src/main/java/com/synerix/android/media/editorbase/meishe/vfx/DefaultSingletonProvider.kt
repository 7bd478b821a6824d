/*
 * Returns a new random float in [0, 1) on each call, typed as Any.
 */
package com.synerix.android.media.editorbase.meishe.vfx

import kotlin.Function0 as Block0
import kotlin.random.Random

object DefaultSingletonProvider : Block0<Any> {
    override fun invoke(): Any {
        return Random.Default.nextFloat()
    }
}

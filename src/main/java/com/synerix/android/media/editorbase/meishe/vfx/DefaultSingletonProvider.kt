package com.synerix.android.media.editorbase.meishe.vfx

import functions.Block0
import source.ValueSource

object DefaultSingletonProvider : Block0<Any> {
    override fun invoke(): Any {
        // Calls next() on every invoke, and nothing is cached here.
        return ValueSource.DEFAULT.next()
    }
}

/*
 * Lazy supplier that maps a fixed kind to a value. Kind 0 returns compareByScope, and kind 3
 * builds a new main-looper Handler on every call. Every other kind returns a fixed string, and the
 * companion holds one instance for each kind from 0 to 4.
 */
package com.synerix.android.mvmaker.mveditor.template

import android.os.Handler
import android.os.Looper

internal class LazyMessageSupplier(private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> TemplateImportUtil.compareByScope
            1 -> "extract template exception"
            2 -> "method->handleMatting aiMaskPath is null"
            3 -> Handler(Looper.getMainLooper())
            else -> "onCompileFailed"
        }
    }

    companion object {
        val modelFactory = LazyMessageSupplier(0)
        val messageOne = LazyMessageSupplier(1)
        val messageTwo = LazyMessageSupplier(2)
        val handlerFactory = LazyMessageSupplier(3)
        val messageDefault = LazyMessageSupplier(4)
    }
}

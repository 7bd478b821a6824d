/*
 * A function object that returns a fixed exception log message; the companion keeps one shared
 * zero-arity instance for reuse.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt

import kotlin.jvm.internal.Lambda

class ExceptionLogMessage(arity: Int) : Lambda<String>(arity), () -> String {

    override fun invoke(): String {
        return "catch an exception"
    }

    companion object {
        @JvmField
        val CATCH_LOG_MESSAGE = ExceptionLogMessage(0)
    }
}

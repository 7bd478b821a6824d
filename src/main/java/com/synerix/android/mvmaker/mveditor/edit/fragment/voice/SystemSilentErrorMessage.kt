/*
 * Lazily builds a log message naming the setSystemSilent exception.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.voice

class SystemSilentErrorMessage(val exception: Exception) : Function0<Any> {
    override fun invoke(): String = "setSystemSilent: $exception"
}

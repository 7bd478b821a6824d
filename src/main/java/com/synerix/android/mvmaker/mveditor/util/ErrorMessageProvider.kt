package com.synerix.android.mvmaker.mveditor.util

/** The log message of a failure: the throwable's stack trace as text, made when the log asks. */
class ErrorMessageProvider(private val error: Throwable) : () -> String {
    override fun invoke(): String = android.util.Log.getStackTraceString(error)
}

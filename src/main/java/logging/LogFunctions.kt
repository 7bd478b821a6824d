@file:JvmName("LogFunctions")
package logging

import app.util.CommonUtils

// The error log calls in the top-level form some screens import; the workings are in CommonUtils.

/** Writes the message of [message] under [tag] at error level when that level is on. */
fun logError(tag: String, message: () -> Any?) = CommonUtils.logError(tag, message)

/** The same with the stack trace of [throwable]. */
fun logError(tag: String, message: () -> Any?, throwable: Throwable?) = CommonUtils.logError(tag, message, throwable)

/** The same under the name the stock list loader imports. */
fun logErrorWithThrowable(tag: String, message: () -> Any?, throwable: Throwable?) =
    CommonUtils.logErrorWithThrowable(tag, message, throwable)

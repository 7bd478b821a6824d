@file:JvmName("ErrorRecording")
package util

/** Reports a caught error (as ErrorReporter.report). */
fun recordException(t: Throwable?) = ErrorReporter.report(t)

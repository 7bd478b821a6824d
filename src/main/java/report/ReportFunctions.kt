@file:JvmName("ReportFunctions")
package report

/** Reports a caught error (ErrorReporter.recordException), in the top-level form callers import. */
fun recordException(t: Throwable?) = ErrorReporter.recordException(t)

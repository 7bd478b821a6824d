package com.synerix.android.mvmaker.mveditor.data

import kotlinx.coroutines.flow.FlowCollector
import report.ErrorReporter

/**
 * Reports the error, then emits an empty list so collectors get a result instead of the exception.
 */
suspend fun <T> FlowCollector<List<T>>.catchError(e: Throwable) {
    ErrorReporter.report(e)
    emit(emptyList())
}

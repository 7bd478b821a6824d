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

/**
 * The error handler of MediaRepository.createPagingFlow (catchError); the arguments are the
 * compiled lambda's arity and completion, unused.
 */
class CatchErrorCoroutine(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (FlowCollector<List<Any?>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<Any?>>, e: Throwable) = collector.catchError(e)
}

package kotlinx.coroutines.flow.internal

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The program's short name for the emit step of a collector that switched context (the
 * library's UndispatchedContextCollector's emitRef): invoking it emits the value downstream.
 * new y_2(downstream, null); the continuation argument is not used.
 */
class y_2(private val downstream: FlowCollector<Any?>, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) = downstream.emit(value)
}

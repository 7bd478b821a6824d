/*
 * Emits the first entry in states that is not equal to a_2.a, null included, or a_2.a itself when
 * every entry equals it or the array is empty.
 */
package androidx.work.impl.constraints

import kotlinx.coroutines.flow.FlowCollector

class h_2 :
    suspend (FlowCollector<c_2>, Array<c_2?>) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<c_2>,
        states: Array<c_2?>
    ) {
        collector.emit(
            states.firstOrNull {
                it != a_2.a
            } ?: a_2.a
        )
    }
}

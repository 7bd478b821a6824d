/*
 * Builds one flow for each entry of tracker.a that accepts spec, combines them, drops states equal
 * to the one before, and collects the result into a k_2. Nothing is collected until the scope
 * invokes this, and it suspends for as long as the combined flow runs.
 */
package androidx.work.impl.constraints

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import specs.ConstraintSpec

class l_2(
    private val tracker: j_2,
    private val spec: ConstraintSpec,
    private val listener: e_2,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only entries whose b(spec) returns true get a flow, so an empty result gives an empty
        // array.
        val flows = tracker.a.filter { it.b(spec) }
            .map {
                kotlinx.coroutines.flow.d_2(
                    androidx.work.impl.constraints.controllers.d_2(it, null),
                    EmptyCoroutineContext,
                    -2,
                    BufferOverflow.SUSPEND
                )
            }
            .toList().toTypedArray<Flow<*>>()
        val combined = i_2(flows, 0)
        var flow: Flow<*> = combined
        // Wrap the combined flow so repeated states are dropped, unless it already does that
        if (flow !is kotlinx.coroutines.flow.t0_2) {
            val defaultSelector = kotlinx.coroutines.flow.p_2.b
            val defaultComparison = kotlinx.coroutines.flow.o_2.b
            // A flow that is already an i_2 using the default selector and comparison is kept as
            // it is, so it is not wrapped a second time.
            if (flow !is kotlinx.coroutines.flow.i_2 || flow.c !== defaultSelector
                || flow.d !== defaultComparison) {
                flow = kotlinx.coroutines.flow.i_2(combined)
            }
        }
        // Collected values go to a k_2 of kind 0, with listener as owner and spec as extra.
        flow.collect(k_2(0, listener, spec))
    }
}

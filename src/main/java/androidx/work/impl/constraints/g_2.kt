/*
 * Allocates an all-null array with one slot for each flow.
 */
package androidx.work.impl.constraints

import kotlinx.coroutines.flow.Flow

class g_2(private val flowArray: Array<Flow<*>>) : () -> Array<c_2?> {
    override fun invoke(): Array<c_2?> {
        return arrayOfNulls(flowArray.size)
    }
}

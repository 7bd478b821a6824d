/*
 * Wraps a loader request in a suspend block that hands the current continuation to p_2.a and
 * resumes with its result.
 */
package coil

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

fun l_2(
    loader: p_2,
    request: coil.request.k_2
): suspend CoroutineScope.() -> coil.request.l_2 = {
    // Perform the request.
    suspendCoroutineUninterceptedOrReturn { continuation ->
        p_2.a(loader, request, continuation)
    }
}

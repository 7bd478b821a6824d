/*
 * Starts an interceptor chain at index 0 for the request and passes the continuation to its b
 * method. The last flag records whether a placeholder bitmap was given.
 */
package coil

import android.graphics.Bitmap
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

fun n_2(
            request: coil.request.k_2,
            loader: p_2,
    size: coil.size.h_2,
            eventListener: e_2,
    placeholderBitmap: Bitmap?
): suspend CoroutineScope.() -> coil.request.l_2 = {
    val chain = coil.intercept.m_2(
        request,
        loader.g,
        0,
        request,
        size,
        eventListener,
        placeholderBitmap != null
    )
    suspendCoroutineUninterceptedOrReturn { continuation ->
        chain.b(request, continuation)
    }
}

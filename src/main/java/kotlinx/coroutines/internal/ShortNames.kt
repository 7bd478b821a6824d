@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kotlinx.coroutines.internal

import kotlin.coroutines.CoroutineContext

// The program's short names for kotlinx.coroutines.internal pieces.

/** The coroutine scope the program keeps for a job (the library's ContextScope is a CoroutineScope). */
typealias f_2 = kotlinx.coroutines.CoroutineScope

/** d(context) = threadContextElements(context): the count or state of the context's thread elements. */
object a_2 {
    @JvmStatic
    fun d(context: CoroutineContext): Any = threadContextElements(context)
}

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection
import app.coroutines.c_2

/**
 * Kotlin function implemented as a continuation.
 */
internal abstract class LambdaImpl(
    final override val arity: Int,
    completion: Continuation<Any?>?
) : c_2(completion), FunctionBase<Any?> {

    /**
     * When n() returns null this renders as a lambda through Reflection; otherwise the superclass
     * text is used.
     */
    final override fun toString(): String =
        if (n() == null)
            Reflection.renderLambdaToString(this) // this is lambda
        else
            super.toString() // this is continuation
}

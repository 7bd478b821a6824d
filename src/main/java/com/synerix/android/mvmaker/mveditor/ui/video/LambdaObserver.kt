/*
 * Adapts a Kotlin function into a LiveData Observer that forwards each emitted value. Equality and
 * hash code follow the wrapped function, so two wrappers of one function count as the same
 * observer.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** LiveData observer wrapping a function of its emitted value. */
class LambdaObserver(
    val kind: Int,
    val function: Function1<*, Unit>,
) : Observer<Any?>, FunctionAdapter {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) = (function as (Any?) -> Unit)(value)
    override fun getFunctionDelegate(): Function<*> = function
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
    override fun hashCode(): Int = function.hashCode()
}

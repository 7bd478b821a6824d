/*
 * Wraps a one-argument function as a lifecycle Observer and passes each changed value to it.
 */
package com.synerix.android.mvmaker.mveditor.home

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class CallbackWrapper<T>(
    val kind: Int,
    val function: Function1<T, Unit>
) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun onChanged(value: T) = function(value)
    /**
     * Equal to any Observer that is also a FunctionAdapter with the same delegate function; kind
     * plays no part here or in hashCode.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && function == (other as FunctionAdapter).getFunctionDelegate()
    override fun hashCode(): Int = function.hashCode()
}

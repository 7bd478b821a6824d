package com.synerix.android.mvmaker.mveditor.template.preview

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Adapts a Kotlin function to a LiveData Observer; equality follows the wrapped function.
class CallbackObserver(val callback: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = callback

    override fun onChanged(value: Any?): Unit = callback(value)

    /**
     * Any FunctionAdapter observer wrapping an equal function matches, so a fresh wrapper finds
     * the registered one.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter &&
                callback == other.getFunctionDelegate()

    /**
     * Hashes the same function that equals compares, keeping the two consistent.
     */
    override fun hashCode(): Int {
        return callback.hashCode()
    }
}

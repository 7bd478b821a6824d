package com.synerix.android.mvmaker.mveditor.edit.music.auto

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// kind is stored but every kind behaves the same way.
class FunctionObserver(val kind: Int, val function: (Any?) -> Any?) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equal to any Observer adapter wrapping the same function, so a fresh wrapper matches an
     * earlier registration.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return function == other.functionDelegate
    }

    /**
     * Hashes only the function, keeping hashCode consistent with equals.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}

/**
 * An observer whose block takes the live data's value as a [T] (the value is cast to it). The
 * unused last parameter keeps the class constructor first where a block takes Any?.
 */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun <T> FunctionObserver(kind: Int, function: (T) -> Any?, unused: Unit = Unit): FunctionObserver =
    FunctionObserver(kind) { value -> function(value as T) }

/** The same with the block written after the call (the unused parameter comes first here). */
@Suppress("FunctionName", "UNCHECKED_CAST")
@JvmName("functionObserverTrailing")
fun <T> FunctionObserver(kind: Int, unused: Unit = Unit, function: (T) -> Any?): FunctionObserver =
    FunctionObserver(kind) { value -> function(value as T) }

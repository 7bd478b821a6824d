package com.synerix.android.mvmaker.base.ad

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(
    private val kind: Int,
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    /** For observers written as a Block1: the value goes in, the block's result is dropped. */
    constructor(kind: Int, block: functions.Block1) : this(kind, Block1AsUnit<T>(block))

    /**
     * For observers whose function returns a value (e.g. a Lambda typed (Any?) -> Any): the value
     * goes in, the result is dropped. The unused last parameter keeps the primary constructor first
     * for (T) -> Unit functions.
     */
    constructor(kind: Int, function: (T) -> Any?, @Suppress("UNUSED_PARAMETER") unused: Unit = Unit) :
        this(kind, ResultAsUnit<T>(function))

    /** A (T) -> Any? seen as (T) -> Unit; equal to another wrapper of the same function. */
    private class ResultAsUnit<T>(val function: (T) -> Any?) : (T) -> Unit {
        override fun invoke(value: T) {
            function(value)
        }

        override fun equals(other: Any?): Boolean = other is ResultAsUnit<*> && other.function == function

        override fun hashCode(): Int = function.hashCode()
    }

    /** A Block1 seen as (T) -> Unit; equal to another wrapper of the same block. */
    private class Block1AsUnit<T>(val block: functions.Block1) : (T) -> Unit {
        override fun invoke(value: T) {
            block.invoke(value)
        }

        override fun equals(other: Any?): Boolean = other is Block1AsUnit<*> && other.block == block

        override fun hashCode(): Int = block.hashCode()
    }

    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality and hash follow only the wrapped function. Two wrappers of the same function
     * therefore count as one observer, whatever their kind.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}

/*
 * One invokable class serves as two suppliers, chosen by type. Type 0 creates a new executor
 * through ExecutorFactory on every invocation; any other type returns a fixed read-failure
 * message.
 */
package com.synerix.android.mvmaker.mveditor.edit.record

import executor.ExecutorFactory

class RecorderDefaults(val type: Int) : () -> Any {

    companion object {
        /**
         * Type 0 is the executor supplier; type 1 is the message supplier.
         */
        val executorsInstance = RecorderDefaults(0)

        val failMessageInstance = RecorderDefaults(1)
    }

    override fun invoke(): Any {
        when (type) {
            0 -> return ExecutorFactory.create("\u200bcom.synerix.android.mvmaker.mveditor.edit.record.RecorderTask\$executors\$2")
            else -> return "recorder read data fail"
        }
    }
}

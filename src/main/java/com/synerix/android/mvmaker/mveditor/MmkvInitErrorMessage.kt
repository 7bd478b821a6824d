/*
 * Builds a log message for an MMKV initialisation failure from the throwable's message.
 */
package com.synerix.android.mvmaker.mveditor

class MmkvInitErrorMessage(private val throwable: Throwable) : () -> Any {
    override fun invoke(): Any {
        return "initMMKV fail to init mmkv msg: ${throwable.message}"
    }
}

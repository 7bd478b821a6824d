package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle

/** Puts the failure's message (or its class name when it has none) under "error_code". */
class ErrorCodeBundle(private val error: Throwable) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("error_code", error.message ?: error.javaClass.simpleName)
    }
}

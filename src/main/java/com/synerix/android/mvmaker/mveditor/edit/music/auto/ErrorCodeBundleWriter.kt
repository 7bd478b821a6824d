/*
 * Writes the message under the "error_code" key, storing an empty string when it is null.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.auto

import android.os.Bundle

class ErrorCodeBundleWriter(val msg:String?):(Bundle)->Unit{
    override fun invoke(bundle: Bundle) {
        bundle.putString("error_code", msg.orEmpty())
    }
}

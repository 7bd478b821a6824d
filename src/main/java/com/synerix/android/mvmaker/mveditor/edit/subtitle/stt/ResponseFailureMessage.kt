/*
 * Builds a failure log message from the response's string form; a null response yields "fail
 * ,response=null".
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt

import kotlin.jvm.internal.Lambda
import okhttp3.Response

class ResponseFailureMessage(private val response: Response?) : Lambda<String>(0), () -> String {

    override fun invoke(): String {
        return "fail ,response=" + response
    }
}

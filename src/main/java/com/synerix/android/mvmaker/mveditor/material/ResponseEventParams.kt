/*
 * Fills an event bundle from a material response and a type string, always writing the code and
 * the type.
 */
package com.synerix.android.mvmaker.mveditor.material

import android.os.Bundle
import android.text.TextUtils

internal class ResponseEventParams(
    private val responseData: MaterialResponse,
    private val type: String
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("code", responseData.statusCode.toString())
        bundle.putString("type", type)
        val message = responseData.message
        // A null or empty message leaves "content" out of the bundle.
        if (!TextUtils.isEmpty(message)) {
            bundle.putString("content", message)
        }
    }
}

/*
 * Writes the captured message into an event bundle under the key "type", replacing any earlier
 * value.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle

internal class MessageEventLambda(
    private val message: String,
) : Function1<Bundle, Unit> {
    override fun invoke(params: Bundle) {
        val bundle = params
        val msgStr = message
        bundle.putString("type", msgStr)
    }
}

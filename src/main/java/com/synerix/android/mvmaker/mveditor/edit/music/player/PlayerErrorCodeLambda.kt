/*
 * Writes the message into a Bundle under "error_code", falling back to an empty string when the
 * message is null.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.player

import android.os.Bundle
import kotlin.jvm.internal.Lambda

class PlayerErrorCodeLambda(private val msg: String?) : Lambda<Unit>(1), Function1<Bundle, Unit> {
    override fun invoke(bundle: Bundle) {
        bundle.putString("error_code", msg.orEmpty())
    }
}

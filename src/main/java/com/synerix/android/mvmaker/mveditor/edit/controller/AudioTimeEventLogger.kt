/*
 * Fills a Bundle with "is_first" as "yes" or "no" from App.debugEnabled, the audio type, and the
 * IntRef's value, which is read at invoke time.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle
import com.synerix.android.mvmaker.mveditor.App

class AudioTimeEventLogger(
    val audioType: String,
    val time: kotlin.jvm.internal.Ref.IntRef
) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        bundle.putString("is_first", if (App.debugEnabled) "yes" else "no")
        bundle.putString("type", audioType)
        bundle.putString("time", time.element.toString())
    }
}

/*
 * Puts two strings into the caller's Bundle: "is_first", "yes" or "no" from App.debugEnabled, and
 * "type", the constructor's audioType.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle
import com.synerix.android.mvmaker.mveditor.App

/**
 * 音频对应的event 事件
 */
internal class AudioTypeEventBundle(val audioType: String) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("is_first", if (App.debugEnabled) "yes" else "no")
        bundle.putString("type", audioType)
    }
}

/*
 * Fills a Bundle with "is_first" as "yes" or "no" from App.debugEnabled and, under "time", the
 * media's speedInfo speed as text.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.mveditor.App

class SpeedEventLogger(
    val mediaInfo: MediaInfo
) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        bundle.putString("is_first", if (App.debugEnabled) "yes" else "no")
        bundle.putString("time", mediaInfo.speedInfo.speed.toString())
    }

}

/*
 * Records the size of the lost media list in an event bundle, as a string under the key size.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.os.Bundle
import com.synerix.android.media.editorbase.base.MediaInfo

class LoseListSizeEventLogger(private val loseList: ArrayList<MediaInfo>) : Function1<Bundle, Unit> {
    override fun invoke(it: Bundle) {
        it.putString("size", loseList.size.toString())
    }
}

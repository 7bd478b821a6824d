/*
 * Writes the pipClip's filter count into a Bundle as a string under "num", so three filters give
 * "3".
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx

import android.os.Bundle
import com.synerix.android.media.editorbase.base.MediaInfo

class PipFilterCountBundle(private val pipClip: MediaInfo) : Function1<Bundle, Unit> {
    override fun invoke(p0: Bundle) {
        p0.putString(
            "num",
            pipClip.filterData.filterList.size.toString()
        )
    }
}

/*
 * Produces the same Bundle contents as EntranceVideoEventBundle; only the order of the two
 * putString calls differs.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle

class VideoEntranceEventBundle(private val entrance: String) : Function1<Bundle, Unit> {
    override fun invoke(bundle: Bundle) {
        bundle.putString("type", "video")
        bundle.putString("entrance", entrance)
    }

}

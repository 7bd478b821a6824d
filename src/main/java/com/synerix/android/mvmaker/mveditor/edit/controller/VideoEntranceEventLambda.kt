/*
 * Fills an event Bundle with the given entrance string and a fixed type of "video".
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle

class VideoEntranceEventLambda(
    private val entrance: String
) : Function1<Bundle, Unit> {
    override fun invoke(p1: Bundle) {
        p1.putString("entrance", entrance)
        p1.putString("type", "video")
    }

}

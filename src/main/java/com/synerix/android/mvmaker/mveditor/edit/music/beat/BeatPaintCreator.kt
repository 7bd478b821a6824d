/*
 * Builds an anti-aliased fill paint coloured with the beats view's current beat colour on each
 * call.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.beat

import android.graphics.Paint

class BeatPaintCreator(private val beatsView: AudioBeatsView) : () -> Paint {
    override fun invoke(): Paint = Paint().apply {
        color = beatsView.beatColor
        isAntiAlias = true
        style = Paint.Style.FILL
    }
}

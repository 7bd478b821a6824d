/*
 * Decodes the trim indicator background drawable with the indicator view's resources, returning
 * null if decoding yields no bitmap.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.vidma.editor.R

class TrimIndicatorBitmapInit(private val indicatorView: ClipTrimIndicatorView) : () -> Bitmap? {
    override fun invoke(): Bitmap? {
        return BitmapFactory.decodeResource(indicatorView.resources, R.drawable.bg_trim_indicator)
    }
}

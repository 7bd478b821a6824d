/*
 * Decodes the stock transparent resource, scales it to a square of the picker's outer diameter,
 * and recycles the original unless scaling returned that same bitmap.
 */
package com.synerix.android.mvmaker.mveditor.widget

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.vidma.editor.R
import kotlin.Function0 as Block0

@Suppress("UNUSED")
internal class ColorPickerTransparentBitmapProvider(private val view: ColorPickerView) :
    Block0<Bitmap> {
    override fun invoke(): Bitmap {
        val bitmap = BitmapFactory.decodeResource(view.resources, R.drawable.stock_transparent)
        // For example, innerRadius 40 and ringWidth 10 give 100; toInt truncates any fraction.
        val diameter = (view.innerRadius * 2 + view.ringWidth * 2).toInt()
        val resultBitmap: Bitmap = Bitmap.createScaledBitmap(bitmap, diameter, diameter, true)
        if (resultBitmap !== bitmap) bitmap.recycle()
        return resultBitmap
    }
}

/*
 * Creates a new anti-aliased fill Paint in the trim mask color, resolved from the view's context.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.trim.view

import android.graphics.Paint
import androidx.core.content.ContextCompat
import com.vidma.editor.R

class MaskPaintProvider(private val view: ClipTrimUEView) : Function0<Paint> {
    override fun invoke(): Paint = Paint().apply {
        // Resolved on each invoke against the view's current context, so the color follows its
        // theme.
        color = ContextCompat.getColor(view.context, R.color.trim_mask_color)
        //通过setAntiAlias设置消除锯齿
        isAntiAlias = true
        style = Paint.Style.FILL
    }
}

/*
 * Builds a new anti-aliased Paint that fills with the trim rect color taken from the view's
 * context resources.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.trim.view

import android.graphics.Paint
import androidx.core.content.ContextCompat
import com.vidma.editor.R

class TrimRectPaintProvider(private val view: ClipTrimUEView) : Function0<Paint> {
    override fun invoke(): Paint = Paint().apply {
        // Looked up on each invoke, so each call returns a separate Paint instance.
        color = ContextCompat.getColor(view.context, R.color.trim_rect_color)
        //通过setAntiAlias设置消除锯齿
        isAntiAlias = true
        style = Paint.Style.FILL
        view.width
    }
}

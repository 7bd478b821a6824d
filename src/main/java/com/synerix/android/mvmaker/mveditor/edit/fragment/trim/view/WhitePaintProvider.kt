/*
 * Returns a fresh anti-aliased fill Paint on every call, colored with the platform white resolved
 * through the view's context.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.trim.view

import android.graphics.Paint
import androidx.core.content.ContextCompat

class WhitePaintProvider(private val view: ClipTrimUEView) : Function0<Paint> {
    override fun invoke(): Paint = Paint().apply {
        //画笔颜色为白色
        color = ContextCompat.getColor(view.context, android.R.color.white)
        //通过setAntiAlias设置消除锯齿
        isAntiAlias = true
        style = Paint.Style.FILL
    }
}

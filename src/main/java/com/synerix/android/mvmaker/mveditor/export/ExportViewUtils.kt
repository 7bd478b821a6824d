package com.synerix.android.mvmaker.mveditor.export

import android.graphics.Color
import android.util.TypedValue
import android.widget.TextView
import com.vidma.editor.R
import oj.ClipEffectHelper

/** Styles of the export result card's views. */
object ExportViewUtils {

    /**
     * The tips line once the video is saved: white 14sp text on the tips background with 12dp by
     * 8dp padding (the in-progress tips are plain, grey and 12sp).
     */
    @JvmStatic
    fun applySavedStyle(tips: TextView) {
        tips.setBackgroundResource(R.drawable.bg_tips)
        val h = ClipEffectHelper.dp(12f)
        val v = ClipEffectHelper.dp(8f)
        tips.setPadding(h, v, h, v)
        tips.setTextColor(Color.WHITE)
        tips.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
    }
}

/*
 * Supplies preset pixel sizes through eight shared instances, sizeA to sizeH, each keyed by a kind
 * number. sizePx maps each kind to a dp value or dimension resource converted to pixels, and
 * invoke returns that Int for kinds 0 to 6 but a new empty Rect for any other kind. Callers cast
 * an instance to () -> Int, so only kinds that return an Int fit that use; each call computes the
 * size again.
 */
package com.synerix.android.mvmaker.mveditor.edit.view

import android.graphics.Rect
import com.synerix.android.mvmaker.mveditor.App
import com.vidma.editor.R
import display.TimelineUtils
import helper.ClipEffectHelper
import kotlin.jvm.internal.Lambda

class ViewSizeProvider(private val kind: Int) : Lambda<Any>(0), () -> Any {


    companion object {
        val sizeA = ViewSizeProvider(0)
        val sizeB = ViewSizeProvider(1)
        val sizeC = ViewSizeProvider(2)
        val sizeD = ViewSizeProvider(3)
        val sizeE = ViewSizeProvider(4)
        val sizeF = ViewSizeProvider(5)
        val sizeG = ViewSizeProvider(6)
        val sizeH = ViewSizeProvider(7)
    }

    /**
     * Kinds 6, 7 and any unknown kind fall to the dp_100 dimension.
     */
    fun sizePx(): Int {
        return when (kind) {
            0 -> TimelineUtils.dpToPx(36f)
            1 -> TimelineUtils.dpToPx(36f)
            2 -> App.instance.resources.getDimensionPixelOffset(R.dimen.dp_72)
            3 -> App.instance.resources.getDimensionPixelOffset(R.dimen.dp_50)
            // A fifth of the screen width minus 16dp, less 24dp: a 1080px screen at density 3
            // gives about (1080 - 48) / 5 - 72 = 134.
            4 -> (TimelineUtils.screenWidth() - ClipEffectHelper.dipToPx(16f)) / 5 - TimelineUtils.dpToPx(24f)
            // getDimensionPixelOffset truncates the dimension toward zero rather than rounding it.
            5 -> App.instance.resources.getDimensionPixelOffset(R.dimen.dp_64)
            else -> App.instance.resources.getDimensionPixelOffset(R.dimen.dp_100)
        }
    }

    /**
     * Returns Any so one class serves both Int sizes and the Rect of kind 7.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> sizePx()
            1 -> sizePx()
            2 -> sizePx()
            3 -> sizePx()
            4 -> sizePx()
            5 -> sizePx()
            6 -> sizePx()
            else -> Rect()
        }
    }
}

/*
 * Builds a new anti-aliased fill paint in the text view's current badge color each time it is
 * invoked.
 */
package com.synerix.android.mvmaker.mveditor.widget

import android.graphics.Paint
import kotlin.Function0 as Block0

@Suppress("UNUSED")
internal class BadgeTextPaintProvider(private val view: BadgeCompatTextView) : Block0<Paint> {
    override fun invoke() =
        Paint().apply {
            color = view.badgeColor
            isAntiAlias = true
            style = Paint.Style.FILL
        }
}

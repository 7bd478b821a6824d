/*
 * Returns the text view's dp_8 dimension as a float, rounded to whole pixels by
 * getDimensionPixelSize.
 */
package com.synerix.android.mvmaker.mveditor.widget

import com.vidma.editor.R
import kotlin.Function0 as Block0

@Suppress("UNUSED")
internal class BadgeTextSizeProvider(private val view: BadgeCompatTextView) : Block0<Float> {
    override fun invoke(): Float =
        view.resources.getDimensionPixelSize(R.dimen.dp_8).toFloat()
}

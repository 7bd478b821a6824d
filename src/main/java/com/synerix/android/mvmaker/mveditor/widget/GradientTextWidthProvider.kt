/*
 * Gradient width is text size times character count; for example, 20 × 5 gives 100.
 */
package com.synerix.android.mvmaker.mveditor.widget

import kotlin.Function0 as Block0

@Suppress("UNUSED")
internal class GradientTextWidthProvider(private val view: GradientTextView) : Block0<Float> {
    override fun invoke() = view.paint.textSize * view.text.length
}

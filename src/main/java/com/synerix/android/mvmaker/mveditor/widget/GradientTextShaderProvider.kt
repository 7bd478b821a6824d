/*
 * Creates a horizontal gradient from the view's start color to its end color across gradientWidth
 * along y 0; CLAMP extends the edge colors past that span.
 */
package com.synerix.android.mvmaker.mveditor.widget

import android.graphics.LinearGradient
import android.graphics.Shader
import kotlin.Function0 as Block0

@Suppress("UNUSED")
internal class GradientTextShaderProvider(private val view: GradientTextView) : Block0<Shader> {
    override fun invoke() = LinearGradient(
        0f,
        0f,
        view.gradientWidth,
        0f,
        view.startColor,
        view.endColor,
        Shader.TileMode.CLAMP,
    )
}

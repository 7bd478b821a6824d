package com.synerix.android.mvmaker.mveditor.home.ai

import com.synerix.android.mvmaker.mveditor.widget.GradientTextView

/** The AI lab's two tab titles (text to image, image to image), in tab order. */
class LazyTabsInitializer(private val fragment: AiLabFragment) : () -> List<GradientTextView> {
    override fun invoke(): List<GradientTextView> =
        listOf(fragment.binding.primaryGradientText, fragment.binding.secondaryGradientText)
}

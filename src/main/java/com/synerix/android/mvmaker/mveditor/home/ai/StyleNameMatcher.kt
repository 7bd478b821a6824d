package com.synerix.android.mvmaker.mveditor.home.ai

import functions.Block1

/**
 * True for a style row whose style is the one the host just used (currentStyle), so the result
 * screen offers only the other styles. Rows without a style model never match.
 */
class StyleNameMatcher(private val host: AiProcessActivity) : Block1 {
    override fun invoke(item: Any?): Any {
        val style = (item as AiStyleWrapper).styleModel ?: return false
        return style.styleName == host.currentStyle
    }
}

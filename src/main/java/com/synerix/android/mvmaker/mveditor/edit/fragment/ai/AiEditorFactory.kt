/*
 * Holds FACTORY, a lambda that builds a new ImageMattingHelper on each call.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.ai

import com.synerix.android.mvmaker.mveditor.edit.ai.ImageMattingHelper

object AiEditorFactory {
    val FACTORY = { ImageMattingHelper() }
}

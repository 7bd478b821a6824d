package com.synerix.android.mvmaker.mveditor.home.ai

/**
 * The AI lab page (text to image and image to image), as its style list and click handlers name
 * it: AiLabFragment.
 */
typealias AiFragment = AiLabFragment

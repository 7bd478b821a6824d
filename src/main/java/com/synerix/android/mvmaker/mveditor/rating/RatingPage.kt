package com.synerix.android.mvmaker.mveditor.rating

/** Where the rating dialog is offered; each has its own rule for when it may show. */
enum class RatingPage {
    TEMPLATE_RESULT,
    EDIT_RESULT,
    HOME,
    AI_RESULT,
}

/**
 * The rating pages as the screens name them. The export screen offers EXPORT after an edited
 * video and EXPORT_ALT after a template video.
 */
object RatingPageValue {
    @JvmField val TEMPLATE_RESULT = RatingPage.TEMPLATE_RESULT
    @JvmField val EDIT_RESULT = RatingPage.EDIT_RESULT
    @JvmField val HOME = RatingPage.HOME
    @JvmField val AI_RESULT = RatingPage.AI_RESULT
    @JvmField val EXPORT = RatingPage.EDIT_RESULT
    @JvmField val EXPORT_ALT = RatingPage.TEMPLATE_RESULT
    @JvmField val Export = RatingPage.EDIT_RESULT
    @JvmField val Ai = RatingPage.AI_RESULT
    @JvmField val Home = RatingPage.HOME
}

package com.synerix.android.mvmaker.mveditor.rating

/** The rating page offered after an AI creation (the AI result page). */
val AiCreationRatingScene: RatingPage = RatingPage.AI_RESULT

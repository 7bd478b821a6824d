package com.synerix.android.mvmaker.mveditor.home.ai

import android.view.View

class BackClickHandler private constructor(val fragment: AiLabFragment?, private val screen: AiProcessActivity?) : (View) -> Unit {
    constructor(fragment: AiLabFragment) : this(fragment, null)

    /** The AI process screen's back arrow: the screen's own back handling. */
    constructor(screen: AiProcessActivity) : this(null, screen)

    override fun invoke(v: View) {
        // Does nothing when the fragment has no activity.
        (screen ?: fragment?.activity)?.onBackPressed()
    }
}

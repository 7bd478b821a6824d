package com.synerix.android.mvmaker.mveditor.home.ai

import android.os.Bundle

/** Event parameters of an image result exported from the AI lab: the page it came from. */
class AllStyleEventParams(private val fragment: AiLabHostFragment) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("entrance", fragment.pageSource)
    }
}

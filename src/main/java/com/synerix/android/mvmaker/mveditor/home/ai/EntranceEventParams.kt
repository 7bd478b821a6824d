package com.synerix.android.mvmaker.mveditor.home.ai

import android.os.Bundle

/** Event parameters naming where the AI style list was opened from. */
class EntranceEventParams(private val entrance: String?) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("entrance", entrance)
    }
}

/** Event parameters naming the AI style chosen. */
class StyleIdEventParams(private val styleId: String?) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("id", styleId)
    }
}

// The image-to-image events carry the same parameters as the text-to-image ones.
typealias EntranceEventParamsAlt = EntranceEventParams
typealias StyleIdEventParamsAlt = StyleIdEventParams

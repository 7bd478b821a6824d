/*
 * Fills an analytics bundle with the fragment's category key as type and with the from argument.
 * from falls back to music_page when the arguments or that key are missing.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import android.os.Bundle

class MusicTypeEventLambda(private val fragment: MusicListFragment) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        val logEvent = bundle
        logEvent.putString("type", fragment.categoryKey)
        val arguments = fragment.arguments
        var from = arguments?.getString("from")
        if (from == null) {
            from = "music_page"
        }
        logEvent.putString("from", from)
    }
}

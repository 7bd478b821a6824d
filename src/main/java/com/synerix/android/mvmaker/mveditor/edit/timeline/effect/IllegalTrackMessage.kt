/*
 * Formats an addEffectView error, printing the pair's second value as the track and its first
 * value as maxTrack.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline.effect

class IllegalTrackMessage(private val trackResult: Pair<*, *>) : () -> String {
    override fun invoke(): String {
        return "addEffectView, illegal track: ${trackResult.second}, maxTrack: ${trackResult.first}"
    }
}

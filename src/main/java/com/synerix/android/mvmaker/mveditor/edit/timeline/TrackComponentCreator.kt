/*
 * Each call builds a new TrackBindingHolder for the track view given at construction.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline

import com.synerix.android.mvmaker.mveditor.edit.timeline.component.TrackBindingHolder

class TrackComponentCreator(private val trackView: TrackView) : () -> TrackBindingHolder {

    override fun invoke(): TrackBindingHolder = TrackBindingHolder(trackView)
}

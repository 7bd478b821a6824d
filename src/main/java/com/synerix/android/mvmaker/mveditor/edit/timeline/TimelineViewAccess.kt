package com.synerix.android.mvmaker.mveditor.edit.timeline

import app.databinding.TrackViewBinding

// The timeline views' parts in the call forms their users write.

fun TimelineTrackScrollView.getChildrenBinding(): TrackViewBinding = childrenBinding

fun TimelineTrackScrollView.getTrackView(): TrackView = trackView

/** Sets the live value (the timeline writes the view model's state this way). */
fun <T> androidx.lifecycle.MutableLiveData<T>.update(value: T) {
    this.value = value
}

/** The live value now. */
fun <T> androidx.lifecycle.LiveData<T>.get(): T? = value

fun com.synerix.android.mvmaker.mveditor.edit.timeline.rangeslider.FrameRangeSlider.getAttachedPosition(): Int =
    attachedPosition

fun com.synerix.android.mvmaker.mveditor.edit.timeline.rangeslider.FrameRangeSlider.setAttachedPosition(position: Int) {
    attachedPosition = position
}

fun com.synerix.android.mvmaker.mveditor.edit.timeline.effect.PipTrackRangeSlider.getSelectedMediaInfo() = selectedMediaInfo

fun com.synerix.android.mvmaker.mveditor.edit.timeline.effect.TextTrackRangeSlider.getSelectedEffectInfo() = selectedEffectInfo

fun com.synerix.android.mvmaker.mveditor.edit.timeline.effect.TrackRangeSlider.getThumbWidth(): Int = thumbWidth

fun com.synerix.android.mvmaker.mveditor.edit.timeline.effect.TrackRangeSlider.getRangeWidth(): Float = rangeWidth

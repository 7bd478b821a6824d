package com.synerix.android.mvmaker.mveditor.edit.timeline

import app.databinding.TrackViewBinding

// The timeline views' parts in the call forms their users write.

fun TimelineTrackScrollView.getChildrenBinding(): TrackViewBinding = childrenBinding

fun TimelineTrackScrollView.getTrackView(): TrackView = trackView

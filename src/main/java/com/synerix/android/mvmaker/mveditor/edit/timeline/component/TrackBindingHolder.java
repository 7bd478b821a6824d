package com.synerix.android.mvmaker.mveditor.edit.timeline.component;

import com.synerix.android.mvmaker.mveditor.edit.timeline.TrackView;

import app.databinding.TimelineTracksBinding;

/**
 * Takes the track view's children binding once, at construction.
 */
public final class TrackBindingHolder {
    public final TimelineTracksBinding binding;

    public TrackBindingHolder(TrackView trackView) {
        this.binding = trackView.getChildrenBinding();
    }

    /** The form TrackView builds it in: the view and its binding (the same binding the view holds). */
    public TrackBindingHolder(TrackView trackView, TimelineTracksBinding binding) {
        this(trackView);
    }
}

package app.databinding;

import android.view.View;

/**
 * Base of the cover picker's scrolling track (layout layout_cover_track_view, which
 * CoverTrackScrollView inflates into itself; LayoutCoverTrackViewBindingImpl is its
 * implementation): the track of frames.
 */
public abstract class LayoutCoverTrackViewBinding extends androidx.databinding.ViewDataBinding {
    public final com.synerix.android.mvmaker.mveditor.edit.fragment.cover.CoverTrackView coverTrackView;


    public LayoutCoverTrackViewBinding(Object bindingComponent, View root, com.synerix.android.mvmaker.mveditor.edit.fragment.cover.CoverTrackView coverTrackView) {
        super(root, 0, bindingComponent);
        this.coverTrackView = coverTrackView;
    }
}

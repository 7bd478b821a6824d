package scroller;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * The filter lists' smooth scroller: mode 1 brings the target item to the middle of the list,
 * mode 2 to its start (any other mode: the nearest edge, as LinearSmoothScroller does).
 */
public final class SnapSmoothScroller extends LinearSmoothScroller {
    public final int mode;

    public SnapSmoothScroller(Context context, int mode) {
        super(context);
        this.mode = mode;
    }

    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        if (mode == 1) {
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }
        if (mode == 2) {
            return boxStart - viewStart;
        }
        return super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference);
    }
}

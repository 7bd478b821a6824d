/*
 * Touch filter for the bottom panel that swallows a whole gesture begun while the panel is
 * seeking, with isAddingClip as the flag carried across that gesture's events.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx;

import android.view.MotionEvent;

import com.synerix.android.mvmaker.mveditor.edit.TouchDispatcher;

public final class VideoFxTouchInterceptor
      implements
      TouchDispatcher {
    public final VideoFxBottomPanelFragment fragment;

    public VideoFxTouchInterceptor(VideoFxBottomPanelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        VideoFxBottomPanelFragment fragment = this.fragment;
        // A gesture that starts while seeking is consumed until the next down event.
        if (event == null || event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            // Trace: a down while seeking sets the flag and returns true. The moves and up that
            // follow also return true, until the next down while not seeking clears the flag and
            // returns false. A null event counts as a non-down.
            if (fragment.isAddingClip) {
                return true;
            }
        } else {
            if (fragment.isSeeking) {
                fragment.isAddingClip = true;
                return true;
            }
            fragment.isAddingClip = false;
        }
        return false;
    }
}

/*
 * Shows or hides the transition button that follows one clip on the frame track, and places it,
 * each time the clip's layout passes. ClipFrameListManager.createClipFrame registers one of these
 * per clip on that clip's clList, and the button shares the clip's hashCode as its view id.
 * Visibility depends on the clip's index in the manager's clipList and on where the frame range
 * slider is attached. A clip no longer in that list has its button removed from the track.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline.component;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.synerix.android.media.editorbase.base.TransitionInfo;
import com.synerix.android.mvmaker.mveditor.edit.timeline.frame.MediaFrame;
import com.synerix.android.mvmaker.mveditor.edit.timeline.rangeslider.FrameRangeSlider;
import com.vidma.editor.R;

import java.util.ArrayList;

import app.databinding.TimelineBinding4;
import app.databinding.TimelineTracksBinding;

public final class ClipFrameLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ClipFrameListManager manager;
    public final TimelineBinding4 binding;
    public final MediaFrame clipInfo;

    public ClipFrameLayoutListener(ClipFrameListManager manager, TimelineBinding4 binding, MediaFrame clipInfo) {
        this.manager = manager;
        this.binding = binding;
        this.clipInfo = clipInfo;
    }

    @Override
    public final void onGlobalLayout() {
        View clList = this.binding.clList;
        TimelineTracksBinding childrenBinding = this.manager.childrenBinding;
        // A null result means no view with this id is on frameTrack, and then nothing is done.
        ImageView thumbnailView = (ImageView) childrenBinding.frameTrack.findViewById(this.clipInfo.hashCode());
        if (thumbnailView != null) {
            ArrayList<MediaFrame> clipList = this.manager.clipList;
            FrameLayout frameTrack = childrenBinding.frameTrack;
            if (clipList.contains(this.clipInfo)) {
                int childIndex = clipList.indexOf(this.clipInfo);
                FrameRangeSlider frameRangeSlider = childrenBinding.frameRangeSlider;
                boolean attached = frameRangeSlider.isAttached();
                int attachedPosition = frameRangeSlider.getAttachedPosition();
                if (attached) {
                    // With the slider attached at position 2, clips at index 1 and 2 take this
                    // branch, and the buttons of clips 2 and 1 are both hidden.
                    if (childIndex == attachedPosition || childIndex == attachedPosition - 1) {
                        // The icons around the attached clip are hidden while the slider is on it
                        if (attachedPosition < clipList.size()) {
                            ImageView imageView = (ImageView) frameTrack.findViewById(clipList.get(attachedPosition).hashCode());
                            if (imageView != null) {
                                imageView.setVisibility(View.GONE);
                            }
                        }
                        if (attachedPosition > 0) {
                            ImageView imageView = (ImageView) frameTrack.findViewById(clipList.get(attachedPosition - 1).hashCode());
                            if (imageView != null) {
                                imageView.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // 0 is View.VISIBLE and 8 is View.GONE. The last clip never shows a
                        // button, so with 4 clips index 3 is hidden.
                        thumbnailView.setVisibility(childIndex != clipList.size() - 1 ? 0 : 8);
                    }
                } else {
                    thumbnailView.setVisibility(childIndex != clipList.size() - 1 ? 0 : 8);
                }
                // In the attached branch this button's visibility is left as it was, so it may
                // still be visible here.
                if (thumbnailView.getVisibility() == View.VISIBLE) {
                    TransitionInfo ti = this.clipInfo.mediaInfo.getTransitionInfo();
                    thumbnailView.setImageResource((ti == null || ti.isNoTransition()) ? R.drawable.edit_video_transition_add : R.drawable.edit_video_transition);
                    // This centres the button on the right edge of clList. For example, x 100,
                    // width 200 and a 40 px button give 280.
                    thumbnailView.setX(clList.getX() + clList.getWidth() - (thumbnailView.getWidth() / 2));
                    // This centres the button vertically. For example, y 10, height 60 and a 20 px
                    // button give 10 + 20 = 30.
                    thumbnailView.setY(clList.getY() + ((clList.getHeight() - thumbnailView.getHeight()) / 2));
                }
            } else {
                frameTrack.removeView(thumbnailView);
            }
        }
    }
}

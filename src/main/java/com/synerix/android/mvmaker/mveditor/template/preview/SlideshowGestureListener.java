/*
 * Turns touches on SlideshowPreviewLayout into a swipe that drags the layout's content to the
 * right and can fling it away. It shares three flags with the layout: scrollState, isTouchActive
 * and suppressSettle. onDown resets all three; the first onScroll classifies the gesture as a
 * swipe (2) or another scroll (1); only a swipe then moves scrollX and may be flung off, which
 * ends in a BackPressLambda.
 */
package com.synerix.android.mvmaker.mveditor.template.preview;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.util.CommonUtils;
import com.synerix.android.lib.log.LogHelper;
import kotlin.jvm.internal.Intrinsics;

public final class SlideshowGestureListener implements GestureDetector.OnGestureListener {

    public final SlideshowPreviewLayout layout;

    public SlideshowGestureListener(SlideshowPreviewLayout layout) {
        this.layout = layout;
    }

    public final boolean onDown(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        // Every gesture starts unclassified, so scrollState 0 lets the next onScroll decide;
        // returning false leaves the down event unconsumed.
        this.layout.suppressSettle = false;
        this.layout.isTouchActive = false;
        this.layout.scrollState = 0;
        return false;
    }

    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
        Intrinsics.checkNotNullParameter(motionEvent2, "e2");
        // Only a gesture classified as a swipe can be flung, and vertical scrolls return false
        // here.
        if (this.layout.scrollState != 2) {
            return false;
        }
        // Dismisses on a rightward fling faster than 4000 px/s, or when the content is already
        // dragged more than half the width. For example, width 1080 gives a limit of -540, so a
        // scrollX of -600 dismisses at any speed.
        if (velocityX > 4000.0f || this.layout.getScrollX() < (-this.layout.getWidth()) / 2) {
            this.layout.animateScrollX(this.layout.getScrollX(), -this.layout.getWidth(), 250L, new BackPressLambda(this.layout));
            // When the throw threshold is not met, fling still returns true but leaves
            // suppressSettle false.
            this.layout.suppressSettle = true;
        }
        return true;
    }

    public final void onLongPress(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "e");
    }

    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float distanceX, float distanceY) {
        Intrinsics.checkNotNullParameter(motionEvent2, "e2");
        // Example: distanceX -12 and distanceY 5 give 12 > 5, so the gesture is a swipe; distanceX
        // is the previous x minus the current x, so a move to the right is negative.
        if (this.layout.scrollState == 0) {
            // a mostly horizontal drag to the right is a swipe, anything else a vertical scroll
            this.layout.scrollState = - distanceX > Math.abs(distanceY) ? 2 : 1;
        }
        if (this.layout.scrollState != 2) {
            return false;
        }
        // Keeps scrollX at or below zero, so the content only moves right of its rest position.
        // For example, scrollX -30 with distanceX 50 would give 20, so the move is dropped; the
        // (int) cast drops fractions such as 0.7.
        if (this.layout.getScrollX() + (int) distanceX > 0) {
            return false;
        }
        this.layout.setScrollX(this.layout.getScrollX() + (int) distanceX);
        // The first accepted move of a swipe hides rootLayout once, and isTouchActive stops later
        // moves from doing it again until onDown clears it. The listener must be a
        // PreviewPageListener for this cast to succeed.
        if (!this.layout.isTouchActive) {
            PreviewListener listener = this.layout.getListener();
            if (listener != null) {
                View swipeView = ((PreviewPageListener) listener).binding.rootLayout;
                Intrinsics.checkNotNullExpressionValue(swipeView, "clSwipe");
                swipeView.setVisibility(View.GONE);
            }
            this.layout.isTouchActive = true;
        }
        return true;
    }

    public final void onShowPress(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "e");
    }

    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        if (CommonUtils.isLevelEnabled(4)) {
            CharSequence charSequence = "method->onSingleTapUp [e = " + motionEvent + "]";
            Log.i("SlideshowPreviewLayout", charSequence.toString());
            if (CommonUtils.debugEnabled) {
                LogHelper.info("SlideshowPreviewLayout", charSequence.toString());
            }
        }
        // The tap is only logged at level 4, and returning false leaves it unconsumed.
        return false;
    }
}

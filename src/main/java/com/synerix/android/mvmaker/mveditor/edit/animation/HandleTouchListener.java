/*
 * One touch listener class serves two unrelated views, chosen by variant. Variant 0 feeds a drag
 * handle's events to a GestureDetector and snaps its TopHandleAnimation on release. Any other
 * variant starts an ItemTouchHelper drag of a list item as soon as it is pressed. Each variant
 * casts source and target to different types, so the constructor arguments must match the variant.
 */
package com.synerix.android.mvmaker.mveditor.edit.animation;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.mvmaker.mveditor.edit.timeline.RankVideoClipView;
import kotlin.jvm.internal.Intrinsics;

import java.util.WeakHashMap;

import app.util.CommonUtils;
import text.StringFormatter;

public final class HandleTouchListener implements View.OnTouchListener {

    public final int variant;

    public final Object source;

    public final Object target;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int variant = this.variant;
        switch (variant) {
            case 0: {
                GestureDetector gd = (GestureDetector) this.source;
                TopHandleAnimation handleAnimation = (TopHandleAnimation) this.target;
                Intrinsics.checkNotNullParameter(gd, "$gestureDetector");
                Intrinsics.checkNotNullParameter(handleAnimation, "this$0");
                // When the detector consumes the event, the listener reports it as consumed and
                // does nothing more.
                if (!gd.onTouchEvent(event)) {
                    int action = event.getAction();
                    // An unconsumed up or cancel, such as a slow release after a drag with no
                    // fling, is where onTouchRelease settles the panel open or closed.
                    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        if (CommonUtils.isLevelEnabled(4)) {
                            String msg =
                                StringFormatter.format(
                                    "method->setOnTouchListener action: ",
                                    event.getAction(),
                                    "TopHandleAnimation"
                                );
                            if (CommonUtils.debugEnabled) {
                                LogHelper.info("TopHandleAnimation", msg);
                            }
                        }

                        handleAnimation.onTouchRelease(event);
                    }
                    // Unconsumed events go back to the view system as unhandled.
                    return false;
                }
                return true;
            }
            default: {
                RankVideoClipView clipView = (RankVideoClipView) this.source;
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) this.target;
                Intrinsics.checkNotNullParameter(clipView, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                // A drag starts on ACTION_DOWN (0) without waiting for a long press.
                // ItemTouchHelper.startDrag refuses (and logs) a holder without drag flags or one
                // that is not a child of the helper's RecyclerView.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    ItemTouchHelper itemTouchHelper = RankVideoClipView.itemTouchHelperOf(clipView);
                    itemTouchHelper.startDrag(holder);
                }
                // Every event is reported as consumed, so the item view's own touch handling,
                // clicks included, never runs.
                return true;
            }
        }
    }

    /**
     * Variant 0 expects (GestureDetector, TopHandleAnimation), and any other value expects
     * (RankVideoClipView, ViewHolder); a mismatch fails the casts in onTouch.
     */
    public HandleTouchListener(int variant, Object source, Object target) {
        super();
        this.variant = variant;
        this.source = source;
        this.target = target;
    }
}

package com.synerix.android.mvmaker.mveditor.edit.animation;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.m0_2;
import androidx.recyclerview.widget.m2_2;
import androidx.recyclerview.widget.o0_2;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.mvmaker.mveditor.edit.timeline.RankVideoClipView;
import com.google.common.collect.f0_2;

import java.util.WeakHashMap;

import app.util.CommonUtils;
import text.StringFormatter;

/**
 * A single listener class for two touch sources, chosen by variant. With 0, source is a
 * GestureDetector and target is the handle animation. With any other value, source is a
 * RankVideoClipView and target is the view holder to drag.
 */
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
                f0_2.m(gd, "$gestureDetector");
                f0_2.m(handleAnimation, "this$0");
                // When the detector consumes the event (fling, scroll, tap), the panel is left to
                // it. Otherwise, on ACTION_UP (1) or ACTION_CANCEL (3), the panel settles by
                // release position, and the method returns false.
                if (!gd.onTouchEvent(event)) {
                    int action = event.getAction();
                    if (action == 1 || action == 3) {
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
                    return false;
                }
                return true;
            }
            default: {
                RankVideoClipView clipView = (RankVideoClipView) this.source;
                m2_2 holder = (m2_2) this.target;
                f0_2.m(clipView, "this$0");
                f0_2.m(holder, "$holder");
                // A drag starts on ACTION_DOWN (0) without waiting for a long press. The checks
                // follow ItemTouchHelper.startDrag: the holder needs drag flags (the 0xff0000
                // bits), and its view must be a child of the helper's RecyclerView.
                if (event.getActionMasked() == 0) {
                    o0_2 itemTouchHelper = RankVideoClipView.itemTouchHelperOf(clipView);
                    m0_2 callback = itemTouchHelper.m;
                    RecyclerView recyclerView = itemTouchHelper.r;
                    int flags = callback.d(recyclerView, holder);
                    WeakHashMap viewMap = androidx.core.view.b1_2.a;
                    if ((m0_2.b(flags, androidx.core.view.l0_2.d(recyclerView)) & 0xff0000) == 0) {
                        Log.e("ItemTouchHelper", "Start drag has been called but dragging is not enabled");
                    } else if (holder.itemView.getParent() != itemTouchHelper.r) {
                        Log.e(
                            "ItemTouchHelper",
                            "Start drag has been called with a view holder which is not a child of the RecyclerView which"
                                + " is controlled by this ItemTouchHelper."
                        );
                    } else {
                        VelocityTracker tracker = itemTouchHelper.t_3;
                        if (tracker != null) {
                            tracker.recycle();
                        }
                        // Starts a new velocity track and zeroes the drag offsets, then selects
                        // the holder with ItemTouchHelper.ACTION_STATE_DRAG (2).
                        itemTouchHelper.t_3 = VelocityTracker.obtain();
                        itemTouchHelper.i = 0.0f;
                        itemTouchHelper.h = 0.0f;
                        itemTouchHelper.n(holder, 2);
                    }
                }
                // Always consumes the event, even when the drag was refused.
                return true;
            }
        }
    }

    public HandleTouchListener(int variant, Object source, Object target) {
        super();
        this.variant = variant;
        this.source = source;
        this.target = target;
    }
}

/*
 * Routes a touch gesture either to a watermark upgrade prompt or to the next GestureStrategy in a
 * chain. On touch down, a hit on the watermark opens the reward upgrade flow when the host is a
 * FragmentActivity and either the feature check fails or the editor is loading. That case sets
 * consumed and stops the chain, while any other touch clears consumed and forwards to
 * nextListener. Only onTouchDownEvent sets the consumed flag. While it is set, the move and up
 * events of that gesture are swallowed instead of forwarded, and touch up resets it.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.gesture;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStoreOwner;

import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.base.AppSettings;
import com.synerix.android.mvmaker.mveditor.edit.EditViewModel;
import com.synerix.android.mvmaker.mveditor.edit.fragment.transition.TransitionCallback;
import com.synerix.android.mvmaker.mveditor.edit.music.db.IncludedLayouts;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.ShotGestureListener;
import com.synerix.android.mvmaker.mveditor.reward.RewardParamCreator;
import com.synerix.android.mvmaker.mveditor.reward.RewardRouter;
import com.synerix.android.mvmaker.mveditor.ui.vip.WatermarkHelper;
import kotlin.jvm.internal.Intrinsics;

public final class WatermarkGestureListener implements GestureStrategy {
    public final Context context;
    public boolean consumed;
    /**
     * Next strategy in the chain. It may be null, in which case unhandled down and up events
     * return false and moves are dropped.
     */
    public final GestureStrategy nextListener;

    public WatermarkGestureListener(GestureStrategy gestureStrategy, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.nextListener = gestureStrategy;
        this.context = context;
    }

    @Override // com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.gesture.GestureStrategy
    public final boolean onTouchDownEvent(MotionEvent event, ShotGestureListener shotGestureListener) {
        FragmentActivity fragmentActivity;
        Intrinsics.checkNotNullParameter(event, "event");
        if (WatermarkHelper.isWatermarkTouched(new PointF(event.getX(), event.getY()))) {
            Context context = this.context;
            if (context instanceof FragmentActivity) {
                fragmentActivity = (FragmentActivity) context;
            } else {
                fragmentActivity = null;
            }
            if (fragmentActivity != null) {
                AppSettings appSettings = AppSettings.INSTANCE;
                // The prompt opens only when the feature check returns false or the edit view
                // model reports loading as TRUE. Otherwise the touch falls through to the chain
                // below as if the watermark had been missed.
                if (!AppSettings.isFeatureEnabled(true) || Intrinsics.areEqual(((EditViewModel) new IncludedLayouts((ViewModelStoreOwner) fragmentActivity).get(EditViewModel.class)).isLoading.getValue(), Boolean.TRUE)) {
                    TransitionCallback transitionCallback = new TransitionCallback(1);
                    MediaEditProject currentProject = StreamingProjectManager.currentProject;
                    String source = "edit_editpage";
                    // The source tag becomes "template" only when a current project exists and is
                    // in its active state. A null project keeps "edit_editpage".
                    if (Intrinsics.areEqual(currentProject != null ? Boolean.valueOf(currentProject.isStateActive()) : null, Boolean.TRUE)) {
                        source = "template";
                    }
                    RewardRouter rewardRouter = new RewardRouter(fragmentActivity, RewardParamCreator.createParam("watermark", null), transitionCallback);
                    rewardRouter.showUpgrade(source);
                    EditViewModel editViewModel = (EditViewModel) new IncludedLayouts((ViewModelStoreOwner) fragmentActivity).get(EditViewModel.class);
                    // After the prompt is shown, an edit that is still loading is asked to stop by
                    // posting TRUE to cancelChannel.
                    if (Intrinsics.areEqual(editViewModel.isLoading.getValue(), Boolean.TRUE)) {
                        editViewModel.cancelChannel.setValue(Boolean.TRUE);
                    }
                    this.consumed = true;
                    return true;
                }
            }
        }
        // Cleared on every down event that doesn't open the prompt, so a stale flag from an
        // earlier gesture can't swallow this one.
        this.consumed = false;
        GestureStrategy gestureStrategy = this.nextListener;
        if (gestureStrategy != null) {
            return gestureStrategy.onTouchDownEvent(event, shotGestureListener);
        }
        return false;
    }

    @Override // com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.gesture.GestureStrategy
    public final boolean onTouchUpEvent(MotionEvent event, ShotGestureListener shotGestureListener) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Ends the consumed gesture by resetting the flag so the next gesture starts clean. The up
        // event is reported as handled and never reaches the chain.
        if (this.consumed) {
            this.consumed = false;
            return true;
        }
        GestureStrategy gestureStrategy = this.nextListener;
        if (gestureStrategy != null) {
            return gestureStrategy.onTouchUpEvent(event, shotGestureListener);
        }
        return false;
    }

    @Override // com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.gesture.GestureStrategy
    public final void onTouchMoveEvent(float deltaX, float deltaY, PointF curPointF, PointF prePointF, MotionEvent motionEvent, ShotGestureListener shotGestureListener) {
        Intrinsics.checkNotNullParameter(prePointF, "prePointF");
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
        // Moves belonging to a watermark gesture are dropped, so the next strategy never receives
        // a drag whose down event it didn't see.
        if (this.consumed) {
            return;
        }
        GestureStrategy gestureStrategy = this.nextListener;
        if (gestureStrategy != null) {
            gestureStrategy.onTouchMoveEvent(deltaX, deltaY, curPointF, prePointF, motionEvent, shotGestureListener);
        }
    }
}

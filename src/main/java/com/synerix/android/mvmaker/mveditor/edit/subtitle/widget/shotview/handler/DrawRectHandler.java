package com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler;

import android.graphics.PointF;
import android.util.Log;

import app.effect.ClipEffectHelper;
import app.state.EditorUiState;
import app.util.CommonUtils;
import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.meishe.StreamingContextController;
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.VideoClipFrame;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.DrawRect;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.ShotGestureListener;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.ShotViewListenerAdapter;
import kotlin.jvm.internal.Intrinsics;
import com.meicam.sdk.NvsTimelineAnimatedSticker;
import com.meicam.sdk.NvsTimelineCaption;
import com.meicam.sdk.NvsTimelineCompoundCaption;

import app.databinding.VideoEditBinding;

/**
 * Handles gesture and button events dispatched by the draw rect and routes them to the
 * handler of the selected item and to the registered listeners.
 */
public final class DrawRectHandler extends ShotGestureListener {

    public final DrawRectHandler2 controller;

    public DrawRectHandler(DrawRectHandler2 controller) {
        this.controller = controller;
    }

    /** Delegates to [DrawRectHandler2.onActionUp]. */
    @Override
    public final void onPress() {
        controller.onActionUp();
    }

    /**
     * The delete button on the draw rect was tapped.
     * Passes the selected item of each handler (caption, compound caption, animated sticker,
     * PiP clip) to every registered listener, clears the handler's reference, and finally
     * lets [DrawRectHandler2.updateDrawRectVisibility] update the border.
     */
    @Override
    public final void onLongPress() {
        if (CommonUtils.isLevelEnabled(4)) {
            String msg = "method->onDel";
            Log.i("DrawRectHandler", msg);
            if (CommonUtils.debugEnabled) {
                LogHelper.info("DrawRectHandler", msg);
            }
        }
        DrawRectHandler2 ctrl = controller;
        if (ctrl.isCreatingMode()) {
            ctrl.getCaptionHandler();
        }
        NvsTimelineCaption caption = ctrl.getCaptionHandler().currentCaption;
        if (caption != null) {
            DrawRectHandler2 ctrl2 = controller;
            // Listeners are copied to an array first, so a listener may change the registered list
            // during the callback.
            Object[] listeners = ctrl2.getListeners().toArray(new ShotViewListenerAdapter[0]);
            for (Object l : listeners) ((ShotViewListenerAdapter) l).onShotAdded(caption);
            // The reference is cleared only after every listener has received the item.
            ctrl2.getCaptionHandler().currentCaption = null;
        }
        // Each kind is checked on its own, so one tap can hand several items to the listeners.
        NvsTimelineCompoundCaption compound = ctrl.getCompoundCaptionHandler().compoundCaption;
        if (compound != null) {
            DrawRectHandler2 ctrl2 = controller;
            Object[] listeners = ctrl2.getListeners().toArray(new ShotViewListenerAdapter[0]);
            for (Object l : listeners) ((ShotViewListenerAdapter) l).onShotAdded(compound);
            ctrl2.getCompoundCaptionHandler().clearSelection();
        }
        if (ctrl.isStickerOrVideoMode()) {
            ctrl.getStickerHandler();
        }
        NvsTimelineAnimatedSticker sticker = ctrl.getStickerHandler().animatedSticker;
        if (sticker != null) {
            DrawRectHandler2 ctrl2 = controller;
            Object[] listeners = ctrl2.getListeners().toArray(new ShotViewListenerAdapter[0]);
            for (Object l : listeners) ((ShotViewListenerAdapter) l).onShotAdded(sticker);
            ctrl2.getStickerHandler().animatedSticker = null;
        }
        if (ctrl.isPipMode()) {
            ctrl.getPipHandler();
        }
        VideoClipFrame pipClip = ctrl.getPipHandler().pipClip;
        if (pipClip != null) {
            DrawRectHandler2 ctrl2 = controller;
            Object[] listeners = ctrl2.getListeners().toArray(new ShotViewListenerAdapter[0]);
            for (Object l : listeners) ((ShotViewListenerAdapter) l).onShotAdded(pipClip);
            ctrl2.getPipHandler().deactivate();
        }
        // Visibility is updated last, after every handler's selection has been cleared.
        controller.updateDrawRectVisibility();
    }

    /**
     * The user is dragging the draw rect. Applies the drag to each handler that has a selection
     * and may be edited, hides the draw rect buttons and notifies the listeners.
     */
    @Override
    public final void onScroll(PointF prePointF, PointF curPointF) {
        Intrinsics.checkNotNullParameter(prePointF, "prePointF");
        DrawRectHandler2 ctrl = controller;
        // The timeline is paused before any handler moves its item.
        ctrl.dirty = true;
        StreamingContextController.pauseTimeline();
        // Handlers are not exclusive. Every handler that has a selection and passes its mode check
        // gets the same drag.
        if (ctrl.getCaptionHandler().hasCaption() && ctrl.isIdleState()) {
            ctrl.getCaptionHandler().onScroll(prePointF, curPointF);
        }
        if (ctrl.getCompoundCaptionHandler().hasCaption() && ctrl.isIdleState()) {
            ctrl.getCompoundCaptionHandler().onScroll(prePointF, curPointF);
        }
        if (ctrl.getStickerHandler().hasSticker() && ctrl.isStickerEditing()) {
            ctrl.getStickerHandler().onScroll(prePointF, curPointF);
        }
        if (ctrl.getPipHandler().hasValidClip() && ctrl.isPipEditing()) {
            ctrl.getPipHandler().onScroll(prePointF, curPointF);
        }
        if (ctrl.getVideoFrameHandler().hasValidClip() && ctrl.isVideoEditing()) {
            ctrl.getVideoFrameHandler().onScroll(prePointF, curPointF);
        }
        DrawRect drawRect = ctrl.mDrawRect;
        if (drawRect == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDrawRect");
            throw null;
        }
        // The buttons are hidden for the rest of the drag, and listeners are told on every move
        // event.
        if (drawRect.isInteractive()) {
            DrawRect drawRect2 = ctrl.mDrawRect;
            if (drawRect2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mDrawRect");
                throw null;
            }
            drawRect2.setInteractive(false);
        }
        Object[] listeners = ctrl.getListeners().toArray(new ShotViewListenerAdapter[0]);
        for (Object l : listeners) ((ShotViewListenerAdapter) l).onSelectionCleared();
    }

    /**
     * The draw rect was tapped. Notifies the listeners when the selected caption (or the
     * selected compound caption without a focused sub-caption) is the one selected before.
     */
    @Override
    public final void onRelease() {
        DrawRectHandler2 ctrl = controller;
        NvsTimelineCaption caption = ctrl.getCaptionHandler().currentCaption;
        // Listeners are notified only when the tapped caption is the same object that was selected
        // before.
        if (caption != null && Intrinsics.areEqual(ctrl.getCaptionHandler().pendingCaption, caption)) {
            DrawRectHandler2.dispatchSelection(ctrl);
        }
        NvsTimelineCompoundCaption compound = ctrl.getCompoundCaptionHandler().compoundCaption;
        // A compound caption counts only when no sub-caption is focused. With a focused
        // sub-caption, the tap does nothing here.
        if (compound != null
                && Intrinsics.areEqual(ctrl.getCompoundCaptionHandler().lastCompoundCaption, compound)
                && ctrl.getCompoundCaptionHandler().selectedCaptionIndex == -1) {
            DrawRectHandler2.dispatchSelection(ctrl);
        }
    }

    /**
     * The duplicate button on the draw rect was tapped.
     * Passes the selected item of each handler to [ShotViewListenerAdapter.onShotUpdated]
     * on all listeners.
     */
    @Override
    public final void onDoubleTap() {
        if (CommonUtils.isLevelEnabled(4)) {
            String msg = "method->onDuplicatedClick";
            Log.i("DrawRectHandler", msg);
            if (CommonUtils.debugEnabled) {
                LogHelper.info("DrawRectHandler", msg);
            }
        }
        DrawRectHandler2 ctrl = controller;
        // Each selected kind is sent separately, in the order caption, compound caption, PiP clip,
        // sticker.
        NvsTimelineCaption caption = ctrl.getCaptionHandler().currentCaption;
        if (caption != null) {
            Object[] listeners = ctrl.getListeners().toArray(new ShotViewListenerAdapter[0]);
            for (Object l : listeners) ((ShotViewListenerAdapter) l).onShotUpdated(caption);
        }
        NvsTimelineCompoundCaption compound = ctrl.getCompoundCaptionHandler().compoundCaption;
        if (compound != null) {
            Object[] listeners = ctrl.getListeners().toArray(new ShotViewListenerAdapter[0]);
            for (Object l : listeners) ((ShotViewListenerAdapter) l).onShotUpdated(compound);
        }
        VideoClipFrame pipClip = ctrl.getPipHandler().pipClip;
        if (pipClip != null) {
            Object[] listeners = ctrl.getListeners().toArray(new ShotViewListenerAdapter[0]);
            for (Object l : listeners) ((ShotViewListenerAdapter) l).onShotUpdated(pipClip);
        }
        NvsTimelineAnimatedSticker sticker = ctrl.getStickerHandler().animatedSticker;
        if (sticker != null) {
            Object[] listeners = ctrl.getListeners().toArray(new ShotViewListenerAdapter[0]);
            for (Object l : listeners) ((ShotViewListenerAdapter) l).onShotUpdated(sticker);
        }
    }

    /**
     * The edit button on the draw rect was tapped. Logs the action and notifies the
     * registered listeners via [DrawRectHandler2.notifyListenersOfTarget].
     */
    @Override
    public final void onFlingStart() {
        if (CommonUtils.isLevelEnabled(4)) {
            String msg = "method->onEdit";
            Log.i("DrawRectHandler", msg);
            if (CommonUtils.debugEnabled) {
                LogHelper.info("DrawRectHandler", msg);
            }
        }
        DrawRectHandler2.dispatchSelection(controller);
    }

    @Override
    public final void onCancel() {}

    /**
     * The horizontal-flip button on the draw rect was tapped.
     * Only logs the event; no flip is performed here.
     */
    @Override
    public final void onZoomStart() {
        if (CommonUtils.isLevelEnabled(4)) {
            String msg = "method->onHorizontalFlipClick";
            Log.i("DrawRectHandler", msg);
            if (CommonUtils.debugEnabled) {
                LogHelper.info("DrawRectHandler", msg);
            }
        }
        DrawRectHandler2 ctrl = controller;
        NvsTimelineAnimatedSticker sticker = ctrl.getStickerHandler().animatedSticker;
        if (sticker != null) {
            DrawRectHandler2 ctrl2 = controller;
            ctrl2.getStickerHandler();
            Object[] listeners = ctrl2.getListeners().toArray(new ShotViewListenerAdapter[0]);
            for (Object l : listeners) ((ShotViewListenerAdapter) l).getClass();
        }
        if (ctrl.getPipHandler().pipClip != null) {
            DrawRectHandler2 ctrl2 = controller;
            ctrl2.getPipHandler();
            Object[] listeners = ctrl2.getListeners().toArray(new ShotViewListenerAdapter[0]);
            for (Object l : listeners) ((ShotViewListenerAdapter) l).getClass();
        }
    }

    /**
     * The user tapped a region outside the draw rect.
     * Resets the draw rect, clears the media of the video and PiP clip frames and notifies
     * the listeners. Does nothing in scale-rotate mode.
     */
    @Override
    public final void onZoomEnd() {
        DrawRectHandler2 ctrl = controller;
        // In scale-rotate mode the tap is ignored entirely, with no reset and no listener call.
        if (ctrl.isScaleRotateMode()) return;
        if (CommonUtils.isLevelEnabled(4)) {
            String msg = "method->onBeyondDrawRectClick";
            Log.i("DrawRectHandler", msg);
            if (CommonUtils.debugEnabled) {
                LogHelper.info("DrawRectHandler", msg);
            }
        }
        DrawRectHandler2 ctrl2 = controller;
        // The draw rect is reset before the clip frames lose their media, and listeners hear about
        // it last.
        ctrl2.resetDrawRect();
        VideoClipFrame videoClip = ctrl2.videoClip;
        if (videoClip != null) videoClip.setMedia(null);
        VideoClipFrame pipClip = ctrl2.pipClip;
        if (pipClip != null) pipClip.setMedia(null);
        Object[] listeners = ctrl2.getListeners().toArray(new ShotViewListenerAdapter[0]);
        for (Object l : listeners) ((ShotViewListenerAdapter) l).onDragEnd();
    }

    /**
     * The user is scaling or rotating the draw rect. Routes the gesture to each handler that
     * has a selection and may be edited and, when the state flag is false and the binding's
     * container is empty, updates the scale/rotate info of the binding.
     *
     * @return `false` if one of the handlers reports that the gesture can't go on.
     */
    @Override
    public final boolean onTouch(float scale, float length, PointF pointF, boolean isScale) {
        DrawRectHandler2 ctrl = controller;
        // Set on every call, even when no handler takes the gesture.
        ctrl.pendingRefresh = true;
        boolean b = true;
        if (ctrl.getCaptionHandler().hasCaption() && ctrl.isIdleState()) {
            b = ctrl.getCaptionHandler().onTouch(scale, length, pointF, isScale);
        }
        // If a caption and a compound caption are both selected, the compound caption's result
        // is combined with the caption's result in b.
        if (ctrl.getCompoundCaptionHandler().hasCaption() && ctrl.isIdleState()) {
            b = ctrl.getCompoundCaptionHandler().onTouch(scale, length, pointF, isScale) && b;
        }
        boolean stickerResult = !ctrl.getStickerHandler().hasSticker() || !ctrl.isStickerEditing()
                ? true : ctrl.getStickerHandler().onTouch(scale, length, pointF, isScale);
        boolean pipResult = !ctrl.getPipHandler().hasValidClip() || !ctrl.isPipEditing()
                ? true : ctrl.getPipHandler().onTouch(scale, length, pointF, isScale);
        boolean videoResult = !ctrl.getVideoFrameHandler().hasValidClip() || !ctrl.isVideoEditing()
                ? true : ctrl.getVideoFrameHandler().onTouch(scale, length, pointF, isScale);
        Boolean expectedState = Boolean.FALSE;
        // The info is toggled only when the flag value is exactly FALSE (a null value does not
        // count), the container has no children and some handler has a selection.
        if (Intrinsics.areEqual(EditorUiState.scaleInfoEnabled.d(), expectedState)) {
            VideoEditBinding binding = ctrl.mBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            if (binding.frameLayout.getChildCount() == 0
                    && (ctrl.getCaptionHandler().hasCaption()
                        || ctrl.getCompoundCaptionHandler().hasCaption()
                        || ctrl.getStickerHandler().hasSticker()
                        || ctrl.getVideoFrameHandler().hasValidClip()
                        || ctrl.getPipHandler().hasValidClip())) {
                VideoEditBinding binding2 = ctrl.mBinding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                helper.ClipEffectHelper.refreshBindingState(binding2, false, true);
            }
        }
        // The gesture goes on only if every result is true. The buttons are hidden only in that
        // case, but listeners are notified either way.
        boolean refreshResult = b && stickerResult && videoResult && pipResult;
        if (refreshResult) {
            DrawRect drawRect = ctrl.mDrawRect;
            if (drawRect == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mDrawRect");
                throw null;
            }
            drawRect.setInteractive(false);
        }
        Object[] listeners = ctrl.getListeners().toArray(new ShotViewListenerAdapter[0]);
        for (Object l : listeners) ((ShotViewListenerAdapter) l).onShotsCleared();
        return refreshResult;
    }
}

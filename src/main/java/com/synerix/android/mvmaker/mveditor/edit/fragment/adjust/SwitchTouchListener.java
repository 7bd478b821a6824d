/*
 * Routes touch events for four unrelated screens through one View.OnTouchListener, picking the
 * behaviour by kind. Kind 1 lets a filter panel show the clip with and without its filter while
 * pressed, and kind 3 snaps a text animation seek bar to its centre. Kind 4 tracks whether an
 * IapBaseController is being touched, and kind 5 forwards down events to a template editor's
 * watermark gesture listener. State kept between events lives on the targets: the saved intensity,
 * hapticPending and touching.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.adjust;

import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;


import com.synerix.android.media.editorbase.base.FilterInfo;
import com.synerix.android.media.editorbase.base.VfxSegment;
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.FilterActionListener;
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.FilterPanelFragment;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.AnimationConfig;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.SubtitleAnimationViewModel;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.TextAnimationContainerView;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.gesture.WatermarkGestureListener;
import com.synerix.android.mvmaker.mveditor.iap.ui.IapBaseController;
import com.synerix.android.mvmaker.mveditor.template.TemplateEditViewController;
import com.synerix.android.mvmaker.mveditor.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;


/**
 * One touch listener shared by several targets, chosen by kind. The target must be the type its
 * kind casts to, or a ClassCastException is thrown. Any other kind leaves the touch unhandled.
 */
public final class SwitchTouchListener implements View.OnTouchListener {
    // Selects which target type this listener serves.
    public final int kind;
    public final Object target;

    public SwitchTouchListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int kind = this.kind;
        Integer action = null;
        SeekBar bar = null;
        boolean handled = false;
        Object target = this.target;
        switch (kind) {
            case 1:
                {
                    // Down saves the segment's intensity on the fragment (0 when there is no
                    // segment), zeroes it and notifies the listener; up or cancel writes the saved
                    // value back. A release without a prior down restores whatever intensity the
                    // fragment held. The event is always consumed, so the later up is delivered
                    // here.
                    FilterPanelFragment fragment = (FilterPanelFragment) target;
                    boolean firstLoad = FilterPanelFragment.sFirstLoad;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                        // Show the clip without the filter while pressed.
                        FilterInfo filterInfo = fragment.filterInfo;
                        if (filterInfo != null) {
                            VfxSegment segment = filterInfo.getVfxSegment();
                            fragment.setIntensity(segment != null ? segment.getIntensity() : 0.0F);
                            VfxSegment segment1 = filterInfo.getVfxSegment();
                            if (segment1 != null) {
                                segment1.setIntensity(0.0F);
                            }
                            FilterActionListener filterListener = fragment.changeListener;
                            if (filterListener != null) {
                                filterListener.onFilterChanged(filterInfo);
                            }
                        }
                        // The call with this event name runs on every down, even when filterInfo
                        // is null.
                        com.google.common.base.m_2.j0("ve_3_1_video_filter_compare");
                    } else if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                        FilterInfo filterInfo = fragment.filterInfo;
                        if (filterInfo != null) {
                            VfxSegment segment = filterInfo.getVfxSegment();
                            if (segment != null) {
                                segment.setIntensity(fragment.getIntensity());
                            }
                            FilterActionListener filterListener = fragment.changeListener;
                            if (filterListener != null) {
                                filterListener.onFilterChanged(filterInfo);
                            }
                        }
                    }
                    return true;
                }
            case 3:
                {
                    TextAnimationContainerView containerView = (TextAnimationContainerView) target;
                    Intrinsics.checkNotNullParameter(containerView, "this$0");
                    // The view model must be set before touches arrive; otherwise the
                    // uninitialized-property exception is thrown.
                    SubtitleAnimationViewModel animeViewModel = containerView.animeViewModel;
                    if (animeViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("animeViewModel");
                        throw null;
                    }
                    AnimationConfig config = (AnimationConfig) animeViewModel.config.d();
                    // Snapping applies only when the caption lasts at least 2000 ms; a shorter
                    // duration or missing config returns false and leaves the touch to the seek
                    // bar.
                    if (config != null && config.captionDurationMs >= 2000) {
                        if (view instanceof SeekBar) {
                            bar = (SeekBar) view;
                        }
                        if (bar != null && event.getAction() == MotionEvent.ACTION_MOVE) {
                            // Snap the seek bar to its middle when dragged close to it.
                            int center = (bar.getRight() - bar.getLeft()) / 2;
                            // Example: a bar 600 px wide has centre 300; with a threshold of 20, x
                            // = 310 snaps progress to max/2 (50 of 100) and consumes the move,
                            // while x = 340 does not.
                            if (Math.abs(event.getX() - center) < TextAnimationContainerView.getSnapThreshold(containerView)) {
                                bar.setProgress(((SeekBar) view).getMax() / 2);
                                // hapticPending makes the vibration fire once per entry into the
                                // snap zone; each move outside the zone re-arms it.
                                if (containerView.hapticPending) {
                                    ViewUtils.vibrate(bar);
                                    containerView.hapticPending = false;
                                }
                                handled = true;
                            } else {
                                containerView.hapticPending = true;
                            }
                        }
                    }
                    return handled;
                }
            case 4:
                {
                    IapBaseController controller = (IapBaseController) target;
                    Intrinsics.checkNotNullParameter(controller, "this$0");
                    if (event != null) {
                        action = event.getAction();
                    }
                    // Action 0 is down, 1 up and 3 cancel; a null event leaves touching unchanged.
                    // Returning false lets the view still handle the touch itself.
                    if (action == null || action.intValue() != 0) {
                        if (action != null && action.intValue() == 3 || action != null && action.intValue() == 1) {
                            controller.touching = false;
                        }
                    } else {
                        controller.touching = true;
                    }
                    return false;
                }
            case 5:
                {
                    TemplateEditViewController controller = (TemplateEditViewController) target;
                    Intrinsics.checkNotNullParameter(controller, "this$0");
                    // Only down events reach the watermark listener, with a null second argument;
                    // returning true keeps later events of the gesture coming to this view.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        ((WatermarkGestureListener) controller.watermarkGesture.getValue()).onTouchDownEvent(event, null);
                    }
                    return true;
                }
            default:
                return false;
        }
    }
}

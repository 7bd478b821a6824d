/*
 * Runs one of three layout reactions each time the view tree finishes a layout pass, with the kind
 * fixed at construction choosing both the branch and the type the target is cast to. It keeps a
 * track binding's root aligned with a row inside it, refreshes an edit panel when an overlay's
 * height differs from a recorded one, or tells a caption dialog's listener how much of the display
 * lies below the window's visible frame.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.vidma.editor.R;
import app.databinding.TimelineTrackBinding;
import app.databinding.VideoEditBinding;
import app.callback2.EditCaptionDialog;
import app.callback2.ProgressListener;

/**
 * kind must match the target: 0 and 1 need an EditViewControllerManager2 and any other value an
 * EditCaptionDialog, or the cast throws.
 */
public final class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final Object target;

    public LayoutChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.kind) {
            case 0:
                EditViewControllerManager2 editFragment = (EditViewControllerManager2) this.target;
                TimelineTrackBinding timelineTrackBinding = editFragment.ctaBinding;
                // The root's y becomes the sum of the two y values, e.g. a row at 400 and an icon
                // at 24 give 424; this is reapplied on every layout pass.
                timelineTrackBinding.rootRelative.setY(timelineTrackBinding.actionRow.getY() + timelineTrackBinding.iconTwo.getY());
                return;
            case 1:
                EditViewControllerManager2 editFragment2 = (EditViewControllerManager2) this.target;
                VideoEditBinding videoEditBinding = editFragment2.binding;
                Object tag = videoEditBinding.overlayLayout.getTag(R.id.tag_pv_video_refresh_height);
                // A missing or non-Integer tag counts as height 0, so any layout with a non-zero
                // height then triggers a refresh.
                Integer num = tag instanceof Integer ? (Integer) tag : null;
                // Refresh only when the height differs from the one recorded in the tag
                if ((videoEditBinding.overlayLayout.getHeight() != (num != null ? num.intValue() : 0))) {
                    editFragment2.refreshPanelForMode();
                    return;
                }
                return;
            default:
                EditCaptionDialog editCaptionDialog = (EditCaptionDialog) this.target;
                View view = editCaptionDialog.contentView;
                // Nothing is reported until the dialog has a content view.
                if (view != null) {
                    Point point = new Point();
                    Activity activity = editCaptionDialog.activity;
                    activity.getWindowManager().getDefaultDisplay().getSize(point);
                    Rect rect = new Rect();
                    view.getWindowVisibleDisplayFrame(rect);
                    int orientation = activity.getResources().getConfiguration().orientation;
                    // Height of the area covered below the visible frame
                    int coveredHeight = point.y - rect.bottom;
                    if (coveredHeight == 0) {
                        ProgressListener progressListener = editCaptionDialog.listener;
                        if (progressListener != null) {
                            progressListener.onProgress(0);
                            return;
                        }
                        return;
                    }
                    if (orientation == 1) {
                        ProgressListener progressListener2 = editCaptionDialog.listener;
                        if (progressListener2 != null) {
                            progressListener2.onProgress(coveredHeight);
                            return;
                        }
                        return;
                    }
                    ProgressListener progressListener3 = editCaptionDialog.listener;
                    if (progressListener3 != null) {
                        progressListener3.onProgress(coveredHeight);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}

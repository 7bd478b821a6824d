/*
 * Base for handlers that drag, scale and rotate one element over the preview, holding the view
 * binding, the DrawRect overlay and the DrawRectHandler2 used for mapping. Subclasses read the
 * project through getActiveEditor, which isAltEditor switches between the pending and the current
 * project. They use getFittedSize to size the overlay to the video as it fits inside the view.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler;

import android.view.View;

import app.databinding.VideoEditBinding;

import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.DrawRect;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.ShotCompletionListener;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.ShotGestureListener;
import kotlin.jvm.internal.Intrinsics;
import com.meicam.sdk.NvsVideoResolution;

import core.BeatPosition;

public abstract class BaseShotRectHandler extends ShotGestureListener implements ShotCompletionListener {
    /**
     * Chooses what getActiveEditor returns: pendingProject when true, currentProject otherwise.
     */
    public boolean isAltEditor;
    /**
     * Set by subclasses when a gesture changes geometry, so a later commit knows whether to record
     * it.
     */
    public boolean hasPendingEdit;
    public final VideoEditBinding binding;
    public final DrawRect drawRect;
    public final DrawRectHandler2 gestureHandler;

    public BaseShotRectHandler(VideoEditBinding binding, DrawRect drawRect, DrawRectHandler2 gestureHandler) {
        this.binding = binding;
        this.drawRect = drawRect;
        this.gestureHandler = gestureHandler;
    }

    public final MediaEditProject getActiveEditor() {
        if (this.isAltEditor) {
            return StreamingProjectManager.pendingProject;
        }
        return StreamingProjectManager.currentProject;
    }

    /** Size of the video frame fitted inside the draw rect view, keeping the video's aspect ratio. */
    public final BeatPosition getFittedSize() {
        DrawRectHandler2 handler = this.gestureHandler;
        MediaEditProject timeline = handler.getTimeline();
        NvsVideoResolution videoRes;
        if (timeline != null) {
            videoRes = timeline.getTimeline().getVideoRes();
        } else {
            videoRes = null;
        }
        View view = handler.mDrawRect;
        if (view != null) {
            int width = view.getWidth();
            View heightView = handler.mDrawRect;
            if (heightView != null) {
                int height = heightView.getHeight();
                int imageWidth = videoRes != null ? videoRes.imageWidth : 0;
                int imageHeight = videoRes != null ? videoRes.imageHeight : 0;
                float viewWidth = width * 1.0f;
                float viewHeight = height;
                float imageRatio = (imageWidth * 1.0f) / imageHeight;
                // A video wider than the view fills the width and scales the height. For example,
                // a 1080x1920 view and a 1920x1080 video give a ratio of 1.78 > 0.56, so the
                // result is 1080 by (1080/1920)*1080 = 607.
                if (imageRatio > viewWidth / viewHeight) {
                    return new BeatPosition(Integer.valueOf(width), Integer.valueOf((int) ((viewWidth / imageWidth) * imageHeight)));
                }
                // Otherwise the video fills the height. With no timeline both image sizes are 0,
                // the ratio is NaN and the test fails, so this branch returns width 0 from the NaN
                // cast.
                return new BeatPosition(Integer.valueOf((int) ((viewHeight * 1.0f / imageHeight) * imageWidth)), Integer.valueOf(height));
            }
            // An unset mDrawRect on the handler throws here instead of returning a size.
            Intrinsics.throwUninitializedPropertyAccessException("mDrawRect");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mDrawRect");
        throw null;
    }
}

package com.synerix.android.media.editorbase;

import android.graphics.Point;

import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;

import screen.ScreenUtils;

/**
 * The preview box spans the full screen width and the screen height minus 292 dp.
 */
public abstract class PreviewSizes {
    public static int previewWidth = ScreenUtils.getScreenWidth();
    public static int previewHeight = ScreenUtils.getScreenHeight() - ScreenUtils.dpToPx(292.0f);

    /**
     * Fits a width/height ratio into the preview box, with truncated sides. For a 1080x1800 box
     * and a 16:9 ratio, 1.778 > 0.6, so the result is 1080x607.
     */
    /** The preview area's size (width, height in pixels). */
    public static Point previewSize() {
        return new Point(previewWidth, previewHeight);
    }

    public static Point fitPreview(float whRatio) {
        if (whRatio > (previewWidth * 1.0f) / previewHeight) {
            return new Point(previewWidth, (int) (previewWidth / whRatio));
        }
        return new Point((int) (previewHeight * whRatio), previewHeight);
    }

    public static Point getScaledPreviewSize(MediaInfo mediaInfo) {
        Point previewSize = fitInPreview(mediaInfo.getWhRatio(), getProjectRatio());
        float scale = mediaInfo.getBackgroundInfo().getScaleX();
        return new Point(Math.round(previewSize.x * scale), Math.round(previewSize.y * scale));
    }

    /**
     * Fits the asset inside the box that screenRatio gets from fitPreview.
     */
    public static Point fitInPreview(float assetRatio, float screenRatio) {
        Point bounds = fitPreview(screenRatio);
        if (assetRatio > screenRatio) {
            return new Point(bounds.x, (int) (bounds.x / assetRatio));
        }
        return new Point((int) (bounds.y * assetRatio), bounds.y);
    }

    public static float getProjectRatio() {
        MediaEditProject mediaEditProject = StreamingProjectManager.currentProject;
        // Without a current project the ratio is 1.0.
        return mediaEditProject == null ? 1.0f : mediaEditProject.pixelX / mediaEditProject.baseSize;
    }

    public static Point getOutputSize() {
        return getOutputSizeForRatio(getProjectRatio());
    }

    /**
     * The short side is always 1080. A ratio of 16:9 gives 1920x1080, 9:16 gives 1080x1920, and
     * exactly 1.0 takes the second branch, giving 1080x1080.
     */
    public static Point getOutputSizeForRatio(float screenRatio) {
        return screenRatio > 1.0f ? new Point((int) (1080 * screenRatio), 1080) : new Point(1080, (int) (1080 / screenRatio));
    }

    /** getProjectRatio under the name the watermark code calls. */
    public static float getAspectRatio() {
        return getProjectRatio();
    }

    /** fitPreview under the name the watermark code calls. */
    public static Point fitToPreviewArea(float whRatio) {
        return fitPreview(whRatio);
    }

    /** The canvas of the current project (its output size, the short side 1080). */
    public static Point getDefaultCanvasSize() {
        return getOutputSize();
    }

    /** getOutputSizeForRatio under the name the watermark code calls. */
    public static Point getCanvasSizeForRatio(float screenRatio) {
        return getOutputSizeForRatio(screenRatio);
    }

    /** The clip's size in the preview box (getScaledPreviewSize), under the name the mask view calls. */
    public static Point getBackgroundSize(MediaInfo mediaInfo) {
        return getScaledPreviewSize(mediaInfo);
    }

    /** The project's canvas as the preview shows it (fitPreview of the project ratio). */
    public static Point getPreviewSize() {
        return fitPreview(getProjectRatio());
    }

    /** getProjectRatio under the name the background frame calls. */
    public static float getPreviewRatio() {
        return getProjectRatio();
    }

    /** The largest box of ratio [whRatio] the preview holds (fitPreview). */
    public static Point getMaxSize(float whRatio) {
        return fitPreview(whRatio);
    }
}

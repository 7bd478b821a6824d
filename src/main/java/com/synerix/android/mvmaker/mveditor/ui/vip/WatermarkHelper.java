/*
 * Places, toggles and hit-tests the editor's timeline watermark for users who may not export
 * without it. addWatermark and addDeleteWatermark stop streaming and then attach one of two image
 * assets to an NvsTimeline, at the dp sizes scaled up to canvas pixels. For users allowed
 * watermark-free export, both delete the watermark instead. isWatermarkTouched rebuilds
 * watermarkBounds in the coordinates of the shared displayRect, anchored to its bottom-right
 * corner and shifted by the letterbox offsets. setWatermarkVisible records the static
 * watermarkEnabled flag, which hit tests also read. usedVipFeatures holds the VIP feature list
 * last passed to update.
 */
package com.synerix.android.mvmaker.mveditor.ui.vip;

import timeline.TimelineUtils;

import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import app.util.CommonUtils;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.PreviewSizes;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingContextController;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.base.AppSettings;
import com.synerix.android.mvmaker.mveditor.reward.RewardPrefs;
import kotlin.jvm.internal.Intrinsics;
import com.meicam.sdk.NvsTimeline;

import og.o_2;

public abstract class WatermarkHelper {
    /**
     * Sizes in screen pixels on the preview. The add methods scale them up to canvas pixels, while
     * isWatermarkTouched uses them as they are.
     */
    public static final int watermarkWidth = TimelineUtils.dpToPx(108.0F);
    public static final int watermarkHeight = TimelineUtils.dpToPx(36.0F);
    /**
     * Last value passed to setWatermarkVisible. While it is false, isWatermarkTouched always
     * reports no hit.
     */
    public static boolean watermarkEnabled = true;
    /**
     * Only read here. Its right and bottom edges anchor the watermark hit box.
     */
    public static final Rect displayRect = new Rect();
    /**
     * Refilled by each hit test instead of being allocated, so a reference kept from one call
     * changes on the next.
     */
    public static final RectF watermarkBounds = new RectF();

    /**
     * Attaches the watermark_delete image variant, the t3 one when isT3Group is true. For users
     * with watermark-free export it removes any watermark instead. stopSync runs before the
     * timeline is touched in both branches.
     */
    public static void addDeleteWatermark(NvsTimeline timeline) {
        if (isVipUser()) {
            StreamingContextController.stopSync();
            timeline.deleteWatermark();
            return;
        }
        StreamingContextController controller = StreamingContextController.instance;
        StreamingContextController.stopSync();
        AppSettings settings = AppSettings.INSTANCE;
        String assetPath = AppSettings.isT3Group(true) ? "assets:/watermark/watermark_delete_t3.png"
                : "assets:/watermark/watermark_delete.png";
        float aspectRatio = PreviewSizes.getAspectRatio();
        Point fitted1 = PreviewSizes.fitToPreviewArea(aspectRatio);
        Point canvas1 = PreviewSizes.getCanvasSizeForRatio(aspectRatio);
        // The scale is canvas width over fitted preview width. For example, a preview fitted to
        // 540 px on a 1080 px canvas gives 1 / (540 / 1080) = 2.0, so the width doubles. The same
        // computation is repeated for the height.
        int scaledWidth = (int) (1.0F / ((float) fitted1.x / canvas1.x) * watermarkWidth);
        float aspectRatio2 = PreviewSizes.getAspectRatio();
        Point fitted2 = PreviewSizes.fitToPreviewArea(aspectRatio2);
        Point canvas2 = PreviewSizes.getCanvasSizeForRatio(aspectRatio2);
        // The size is given in canvas pixels at full opacity. The trailing 3, 0, 0 match
        // addWatermark's, so the two methods differ only in asset.
        timeline.addWatermark(assetPath, scaledWidth, (int) (1.0F / ((float) fitted2.x / canvas2.x) * watermarkHeight), 1.0F, 3, 0, 0);
    }

    /** Whether exports go without the watermark: only for users allowed to (see isVipUser). */
    /** The VIP features the open template project uses (update), as the template editor last set them. */
    public static final java.util.ArrayList<String> usedVipFeatures = new java.util.ArrayList<>();

    /**
     * Replaces the contents of the shared final list rather than the list itself. A null argument
     * just empties it, making hasUsedVipFeatures false.
     */
    public static void update(java.util.List<String> features) {
        usedVipFeatures.clear();
        if (features != null) {
            usedVipFeatures.addAll(features);
        }
    }

    /** Whether the open template project uses a VIP feature (see update). */
    public static boolean hasUsedVipFeatures() {
        return !usedVipFeatures.isEmpty();
    }

    /**
     * Gives the same answer as isVipUser: the watermark counts as removed exactly when the user
     * may export without it.
     */
    public static boolean isWatermarkRemoved() {
        return isVipUser();
    }

    /**
     * Every method here that adds, deletes, hit-tests or changes the opacity of the watermark
     * checks this first, so its result decides whether any of that happens.
     */
    public static boolean isVipUser() {
        o_2 lazyPrefs = RewardPrefs.lazyPrefs;
        return RewardPrefs.canExportWithoutWatermark(true);
    }

    /**
     * Returns true only for a user without watermark-free export, while watermarkEnabled is true
     * and a current project exists whose checkEnabled gives non-null. The point must also fall
     * inside the bottom-right watermark box, measured in displayRect's coordinates.
     */
    public static boolean isWatermarkTouched(PointF point) {
        Intrinsics.checkNotNullParameter(point, "point");
        boolean vip = isVipUser();
        boolean result = false;
        if (vip) {
            return false;
        }
        if (watermarkEnabled) {
            MediaEditProject project = StreamingProjectManager.currentProject;
            RectF rect = null;
            if (project != null) {
                Boolean enabled = project.checkEnabled();
                if (enabled != null) {
                    enabled.booleanValue();
                    float aspectRatio = PreviewSizes.getAspectRatio();
                    // windowSize is the whole preview area. canvasSize is the part the video fills
                    // after its aspect ratio is fitted into that area.
                    Point windowSize = new Point(PreviewSizes.previewWidth, PreviewSizes.previewHeight);
                    Point canvasSize = PreviewSizes.fitToPreviewArea(aspectRatio);
                    if (CommonUtils.isLevelEnabled(3)) {
                        float ratio = PreviewSizes.getAspectRatio();
                        Point fittedRatio = PreviewSizes.fitToPreviewArea(ratio);
                        Point canvasRatio = PreviewSizes.getCanvasSizeForRatio(ratio);
                        float scale = 1.0F / ((float) fittedRatio.x / canvasRatio.x);
                        String s = "windowWH=" + windowSize + ",canvasWH=" + canvasSize + ",scale=" + scale;
                        Log.d("WaterMark", s);
                        if (CommonUtils.debugEnabled) {
                            LogHelper.debug("WaterMark", s);
                        }
                    }
                    if (!windowSize.equals(Double.valueOf(0.0)) && !canvasSize.equals(Double.valueOf(0.0))) {
                        float baseRatio = PreviewSizes.previewWidth * 1.0F
                                / PreviewSizes.previewHeight;
                        float offsetX = 0.0F;
                        float offsetY;
                        // The canvas is letterboxed inside the window on one axis
                        if (aspectRatio > baseRatio) {
                            // A canvas wider than the preview has bars above and below. For
                            // example, a 1080x1920 window with a 1080x608 canvas gives offsetY =
                            // (1920 - 608) / 2 = 656.
                            offsetY = (windowSize.y - canvasSize.y) / 2.0F;
                        } else {
                            // Otherwise the bars sit left and right. For example, a 1080x1920
                            // window with a 960x1920 canvas gives offsetX 60.
                            offsetX = (windowSize.x - canvasSize.x) / 2.0F;
                            offsetY = 0.0F;
                        }
                        rect = watermarkBounds;
                        Rect display = WatermarkHelper.displayRect;
                        int right = display.right;
                        // The box is watermarkWidth by watermarkHeight, pulled in from
                        // displayRect's bottom-right corner by the offsets so it follows the
                        // canvas corner. For example, right 1080, offsetX 60 and width 324 give
                        // left 696 and right 1020.
                        rect.left = right - watermarkWidth - offsetX;
                        int bottom = display.bottom;
                        rect.top = bottom - watermarkHeight - offsetY;
                        rect.right = right - offsetX;
                        rect.bottom = bottom - offsetY;
                        if (CommonUtils.isLevelEnabled(4)) {
                            String s = "watermark rect=" + rect;
                            Log.i("WaterMark", s);
                            if (CommonUtils.debugEnabled) {
                                LogHelper.info("WaterMark", s);
                            }
                        }
                    }
                }
            }
            // rect stays null when there is no project or checkEnabled returns null, so in that
            // case no point counts as touched.
            if (rect != null && rect.contains(point.x, point.y)) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Follows the same order and sizing as addDeleteWatermark but uses the plain watermark assets.
     */
    public static void addWatermark(NvsTimeline timeline) {
        if (isVipUser()) {
            StreamingContextController.stopSync();
            timeline.deleteWatermark();
            return;
        }
        StreamingContextController controller = StreamingContextController.instance;
        StreamingContextController.stopSync();
        AppSettings settings = AppSettings.INSTANCE;
        String assetPath = AppSettings.isT3Group(true) ? "assets:/watermark/watermark_t3.png"
                : "assets:/watermark/watermark.png";
        float aspectRatio = PreviewSizes.getAspectRatio();
        Point fitted1 = PreviewSizes.fitToPreviewArea(aspectRatio);
        Point canvas1 = PreviewSizes.getCanvasSizeForRatio(aspectRatio);
        int scaledWidth = (int) (1.0F / ((float) fitted1.x / canvas1.x) * watermarkWidth);
        float aspectRatio2 = PreviewSizes.getAspectRatio();
        Point fitted2 = PreviewSizes.fitToPreviewArea(aspectRatio2);
        Point canvas2 = PreviewSizes.getCanvasSizeForRatio(aspectRatio2);
        timeline.addWatermark(assetPath, scaledWidth, (int) (1.0F / ((float) fitted2.x / canvas2.x) * watermarkHeight), 1.0F, 3, 0, 0);
    }

    /**
     * Does nothing when enabled already equals watermarkEnabled. The flag is stored before the VIP
     * check, so hit tests follow it even for users whose timeline opacity is left untouched.
     */
    public static void setWatermarkVisible(NvsTimeline timeline, boolean enabled, boolean refresh) {
        if (watermarkEnabled != enabled) {
            watermarkEnabled = enabled;
            if (isVipUser()) {
                return;
            }
            if (enabled) {
                timeline.setWatermarkOpacity(1.0F);
            } else {
                timeline.setWatermarkOpacity(0.0F);
            }
            if (refresh) {
                // A seek through TimelineUtils is issued only when refresh is true. Otherwise only
                // the opacity value changes.
                TimelineUtils.seekTimeline(-1L, timeline, 0);
            }
        }
    }
}

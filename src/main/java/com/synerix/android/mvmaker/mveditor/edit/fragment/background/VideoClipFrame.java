/*
 * Keeps a frame in a live preview window in step with a clip's background transform, and turns
 * touch gestures into changes to that transform. updateLayout sizes the frame first. It
 * letterboxes the timeline into the window, derives the timeline-to-view scale factors, and
 * centres the clip's fitted rectangle as four corners and a bounds rect. updateMatrix maps the
 * stored translation, scale and rotation onto a Matrix, which getTransformedCorners and hitTest
 * apply to those corners. drag and applyTransform edit the media's BackgroundInfo, first pulling
 * keyframed values at the playhead when the clip has keyframes, then rebuild the matrix and notify
 * the editor listener.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.background;

import android.graphics.Point;
import android.graphics.RectF;
import android.util.Log;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.base.BackgroundInfo;
import com.synerix.android.media.editorbase.base.ClipInfo;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.base.Transform2DInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.media.editorbase.meishe.util.EffectMaskUtils;
import com.synerix.android.mvmaker.mveditor.edit.controller.BackgroundInfoListener;
import com.synerix.android.mvmaker.mveditor.edit.fragment.chromakey.ChromaKeyCallback;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.LiveWindowSnapHelper;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.RotationSnapHelper;
import com.meicam.sdk.NvsVideoClip;
import com.meicam.sdk.NvsVideoFx;

import app.util.CommonUtils;

public final class VideoClipFrame implements ChromaKeyCallback {
    public final com.synerix.android.mvmaker.mveditor.edit.window.MSLiveWindow liveWindow;
    public final String clipId;
    public final com.meicam.sdk.NvsTimeline timeline;
    public final BackgroundUpdateListener editor;
    /**
     * Timeline pixels per view pixel along x, set by updateLayout and left at 1 until a layout
     * succeeds. drag multiplies finger motion by it to get timeline units, and updateMatrix
     * divides by it to get back to view pixels.
     */
    public float xScale;
    public float yScale;
    public final android.graphics.Matrix matrix;
    /**
     * Untransformed frame corners in view pixels, as x,y pairs in the order top-left, top-right,
     * bottom-right, bottom-left. They are mapped through matrix for both drawing and hit tests.
     */
    public final float[] corners;
    /**
     * The same rectangle as corners, kept as a rect; getFitWidthRatio and getFitHeightRatio
     * measure against it.
     */
    public final RectF bounds;
    /**
     * Size of the timeline picture after it is letterboxed into the live window, in view pixels.
     */
    public float displayWidth;
    public float displayHeight;
    /**
     * Baseline rounded scale and rotation, captured by resetChange; applyTransform compares its
     * new values with these to set scaleChanged and rotateChanged.
     */
    public float scale;
    public float rotation;
    public boolean scaleChanged;
    public boolean rotateChanged;
    public final lang.LazyValue outlinePath$delegate;
    public final lang.LazyValue cornerCalc$delegate;
    public final lang.LazyValue boundsPath$delegate;
    public final lang.LazyValue pivotCalc$delegate;
    /**
     * Read as the RotationSnapHelper in applyTransform, while snapHelper$delegate is read as the
     * LiveWindowSnapHelper in updateLayout and applyTransform.
     */
    public final lang.LazyValue scaleCalc$delegate;
    public final lang.LazyValue snapHelper$delegate;
    public MediaInfo media;

    public VideoClipFrame(com.synerix.android.mvmaker.mveditor.edit.window.MSLiveWindow liveWindow, String clipId, com.meicam.sdk.NvsTimeline timeline, BackgroundInfoListener editor) {
        this.liveWindow = liveWindow;
        this.clipId = clipId;
        this.timeline = timeline;
        this.editor = editor;

        // Scale factors and display size start at 1 so that the ratio methods and updateMatrix
        // have usable values before the first successful updateLayout.
        this.xScale = 1.0f;
        this.yScale = 1.0f;

        this.matrix = new android.graphics.Matrix();
        this.corners = new float[8];
        this.bounds = new android.graphics.RectF();

        this.displayWidth = 1.0f;
        this.displayHeight = 1.0f;
        this.scale = 1.0f;

        this.scaleCalc$delegate = ext.ClipEffectHelper.lazyValue(new SubtitleShotViewFactory(this));
        this.snapHelper$delegate = ext.ClipEffectHelper.lazyValue(new ShotViewFactory(this));
        this.outlinePath$delegate = ext.ClipEffectHelper.lazyValue(com.synerix.android.mvmaker.mveditor.edit.fragment.background.BackgroundValueFactory.PATH_FACTORY_ALT);
        this.cornerCalc$delegate = ext.ClipEffectHelper.lazyValue(com.synerix.android.mvmaker.mveditor.edit.fragment.background.BackgroundValueFactory.REGION_FACTORY_ALT);
        this.boundsPath$delegate = ext.ClipEffectHelper.lazyValue(com.synerix.android.mvmaker.mveditor.edit.fragment.background.BackgroundValueFactory.PATH_FACTORY);
        this.pivotCalc$delegate = ext.ClipEffectHelper.lazyValue(com.synerix.android.mvmaker.mveditor.edit.fragment.background.BackgroundValueFactory.REGION_FACTORY);
    }

    /**
     * Copies the keyframed background transform and opacity, plus the 2D X and Y rotation, sampled
     * at the playhead, into the given media, so that later edits start from what is on screen. The
     * time is the play position in milliseconds times 1000, minus the clip's in point, plus the
     * project's transition offset for the clip. For example, a playhead at 3000 ms and an in point
     * of 1,000,000 give 2,000,000 before the offset is added. Nothing happens without a current
     * project, and each part is skipped when its clip or effect is absent.
     */
    public static void applyKeyframes(MediaInfo info) {
        MediaEditProject project = StreamingProjectManager.currentProject;
        if (project == null) return;
        NvsVideoClip clip = project.getClipFor(info);
        long offset = (project.getPlayPositionMs() * 1000) - info.getInPointUs();
        long transitionOffset = project.getTransitionOffsetMs(info);
        BackgroundInfo backgroundInfo = null;
        if (clip != null) {
            NvsVideoFx fx = clip.getPropertyVideoFx();
            if (fx != null) {
                backgroundInfo = EffectMaskUtils.readBackgroundInfo(fx, offset + transitionOffset);
            }
        }
        Transform2DInfo transform2DInfo = null;
        if (clip != null) {
            NvsVideoFx transformFx = ext.ClipEffectHelper.getTransform2DFx(clip);
            if (transformFx != null) {
                transform2DInfo = EffectMaskUtils.readTransform2DInfo(transformFx, offset + transitionOffset);
            }
        }
        if (backgroundInfo != null) {
            info.getBackgroundInfo().copyTransformFrom(backgroundInfo);
            info.getBlendingInfo().setOpacity(backgroundInfo.getOpacity());
        }
        if (transform2DInfo != null) {
            info.getTransform2DInfo().setRotationX(transform2DInfo.getRotationX());
            info.getTransform2DInfo().setRotationY(transform2DInfo.getRotationY());
        }
    }

    /**
     * A null media leaves the previous corners and matrix in place; otherwise the frame is laid
     * out again for the new clip.
     */
    public final void setMedia(MediaInfo info) {
        this.media = info;
        if (info != null) {
            updateLayout();
        }
    }

    /** Apply to all, per clip: the frame takes the clip (setMedia) so that its bounds are the clip's. */
    public final void prepare(MediaInfo info) {
        setMedia(info);
    }

    /** The fit scale (scale mode 1), as applyMode 1 uses: getFitHeightRatio. */
    public final float fitScale(MediaInfo info) {
        return getFitHeightRatio(info);
    }

    /** The fill scale (scale mode 2), as applyMode 2 uses: getFitWidthRatio. */
    public final float fillScale(MediaInfo info) {
        return getFitWidthRatio(info);
    }

    /**
     * Returns the factor that makes the bounds cover the display area, by matching the bounds'
     * relatively shorter side to the display. Example: a 300x600 display (ratio 0.5) and 100x100
     * bounds (ratio 1) give f3 > f2, so the result is 600/100 = 6, and the 600x600 bounds cover
     * the area. Returns 1 when the media resolution, the display size or the bounds is empty.
     */
    public final float getFitWidthRatio(MediaInfo media) {
        int width = (int) ((Number) media.getResolution().getFirst()).intValue();
        int height = (int) ((Number) media.getResolution().getSecond()).intValue();
        if (height <= 0 || width <= 0) {
            CommonUtils.logError("VideoClipFrame", BackgroundValueFactory.VIDEO_SIZE_ERROR);
            return 1.0f;
        }
        float f = this.displayWidth;
        if (f <= 0.0f || this.displayHeight <= 0.0f) {
            return 1.0f;
        }
        float f2 = f / this.displayHeight;
        RectF rectF = this.bounds;
        if (rectF.width() <= 0.0f || rectF.height() <= 0.0f) {
            return 1.0f;
        }
        float f3 = (1.0f * rectF.width()) / rectF.height();
        if (f3 < f2) {
            return (1.0f * this.displayWidth) / rectF.width();
        }
        if (f3 > f2) {
            return (1.0f * this.displayHeight) / rectF.height();
        }
        return (1.0f * this.displayWidth) / rectF.width();
    }

    /**
     * Mirror of getFitWidthRatio that makes the bounds fit inside the display area instead. With a
     * 300x600 display and 100x100 bounds it returns 300/100 = 3, giving 300x300. Equal aspect
     * ratios give displayWidth over the bounds width in both methods, and the same empty cases
     * return 1.
     */
    public final float getFitHeightRatio(MediaInfo media) {
        int width = (int) ((Number) media.getResolution().getFirst()).intValue();
        int height = (int) ((Number) media.getResolution().getSecond()).intValue();
        if (height <= 0 || width <= 0) {
            CommonUtils.logError("VideoClipFrame", BackgroundValueFactory.VIDEO_SIZE_ERROR_ALT);
            return 1.0f;
        }
        float f = this.displayWidth;
        if (f <= 0.0f || this.displayHeight <= 0.0f) {
            return 1.0f;
        }
        float f2 = f / this.displayHeight;
        RectF rectF = this.bounds;
        if (rectF.width() <= 0.0f || rectF.height() <= 0.0f) {
            return 1.0f;
        }
        float f3 = (1.0f * rectF.width()) / rectF.height();
        if (f3 < f2) {
            return (1.0f * this.displayHeight) / rectF.height();
        }
        if (f3 > f2) {
            return (1.0f * this.displayWidth) / rectF.width();
        }
        return (1.0f * this.displayWidth) / rectF.width();
    }

    /**
     * Moves the background by the finger's motion between two touch points. A null start point or
     * zero motion only logs and returns, and a missing media logs an error.
     */
    public final void drag(android.graphics.PointF pre, android.graphics.PointF now) {
        if (pre == null) {
            if (CommonUtils.isLevelEnabled(5)) {
                Log.w("VideoClipFrame", "method->onDrag pre or now is null - no move");
                if (CommonUtils.debugEnabled) {
                    LogHelper.debug("VideoClipFrame", "method->onDrag pre or now is null - no move");
                    return;
                }
                return;
            }
            return;
        }
        float f = now.x - pre.x;
        float f2 = now.y - pre.y;
        if (f == 0.0f && f2 == 0.0f) {
            if (CommonUtils.isLevelEnabled(5)) {
                Log.w("VideoClipFrame", "method->onDrag dx or dy is 0 - no move");
                if (CommonUtils.debugEnabled) {
                    LogHelper.debug("VideoClipFrame", "method->onDrag dx or dy is 0 - no move");
                    return;
                }
                return;
            }
            return;
        }
        MediaInfo media = this.media;
        if (media == null) {
            CommonUtils.logError("VideoClipFrame", BackgroundValueFactory.DRAG_ERROR);
            return;
        }
        // View-pixel motion is converted into timeline pixels before it is added to the stored
        // translation.
        float f3 = f * this.xScale;
        float f4 = f2 * this.xScale;
        BackgroundInfo backgroundInfo = media.getBackgroundInfo();
        // With keyframes, the stored transform is first replaced by its value at the playhead, so
        // the motion is added to the position the user sees.
        if (!media.getKeyframeList().isEmpty()) {
            applyKeyframes(media);
        }
        float transX = backgroundInfo.getTransX();
        float transY = backgroundInfo.getTransY();
        backgroundInfo.setTransX(transX + f3);
        // Y is subtracted because the stored translation grows upward while screen y grows
        // downward; updateMatrix negates it again when drawing.
        backgroundInfo.setTransY(transY - f4);
        updateMatrix(backgroundInfo);
        this.editor.onBackgroundUpdated(backgroundInfo, true);
    }

    /**
     * Returns the four frame corners after the current matrix as points, in corner order. The
     * progression's last element is 6, so the loop reads the pairs at indices 0, 2, 4 and 6.
     */
    public final java.util.ArrayList<android.graphics.PointF> getTransformedCorners() {
        float[] fArr = new float[8];
        this.matrix.mapPoints(fArr, this.corners);
        java.util.ArrayList arrayList = new java.util.ArrayList();
        final int last = kotlin.internal.ProgressionUtilKt.getProgressionLastElement(0, 7, 2);
        if (last < 0) return arrayList;

        int i = 0;
        while (true) {
            arrayList.add(new android.graphics.PointF(fArr[i], fArr[i + 1]));
            if (i == last) break;
            i += 2;
        }
        return arrayList;
    }

    /** The region of the frame's bounds path (made on first use). */
    @SuppressWarnings("unchecked")
    public final lang.LazyValue<android.graphics.Region> getPivotCalc() {
        return (lang.LazyValue<android.graphics.Region>) this.pivotCalc$delegate;
    }

    /** The region of the frame's transformed outline (made on first use). */
    @SuppressWarnings("unchecked")
    public final lang.LazyValue<android.graphics.Region> getCornerCalc() {
        return (lang.LazyValue<android.graphics.Region>) this.cornerCalc$delegate;
    }

    public final android.graphics.Path getBoundsPath() {
        return (android.graphics.Path) this.boundsPath$delegate.getValue();
    }

    public final android.graphics.Path getOutlinePath() {
        return (android.graphics.Path) this.outlinePath$delegate.getValue();
    }

    /**
     * True only for the frame whose clip id equals the picture-in-picture marker string.
     */
    public final boolean isPipClipFrame() {
        return kotlin.jvm.internal.Intrinsics.areEqual(this.clipId, "pip_clip_frame_flag");
    }

    /**
     * Tests a touch point against the transformed quadrilateral rather than its axis-aligned box,
     * so a rotated frame only registers hits inside its own edges. The point is truncated to whole
     * pixels.
     */
    public final boolean hitTest(android.graphics.PointF point) {
        float[] fArr = new float[8];
        this.matrix.mapPoints(fArr, this.corners);
        int i = (int) point.x;
        int i2 = (int) point.y;
        RectF rectF = new RectF();
        android.graphics.Path path = new android.graphics.Path();
        path.moveTo(fArr[0], fArr[1]);
        path.lineTo(fArr[2], fArr[3]);
        path.lineTo(fArr[4], fArr[5]);
        path.lineTo(fArr[6], fArr[7]);
        path.close();
        path.computeBounds(rectF, true);
        android.graphics.Region region = new android.graphics.Region();
        // Region.setPath needs a clip region, so the path's bounding box, truncated to ints, is
        // used for it.
        region.setPath(path, new android.graphics.Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));
        return region.contains(i, i2);
    }

    /**
     * Letterboxes the timeline picture into the live window, centres the media's fitted rectangle
     * inside it, then refreshes the matrix. Example: a 1080x1920 timeline has ratio 0.5625, which
     * is wider than a 540x1200 window's 0.45, so the display area is 540x960 and both scale
     * factors become 2. A missing resolution, any zero size, or media without a valid resolution
     * stops early and leaves the corners unchanged.
     */
    public final void updateLayout() {
        com.meicam.sdk.NvsVideoResolution videoRes = this.timeline.getVideoRes();
        if (videoRes == null) return;

        float f = videoRes.imageHeight;
        float f2 = videoRes.imageWidth;
        float width = this.liveWindow.getWidth();
        float height = this.liveWindow.getHeight();
        if (f2 == 0.0f || f == 0.0f || width == 0.0f || height == 0.0f) {
            CommonUtils.logError("VideoClipFrame", BackgroundValueFactory.REFRESH_ERROR);
            return;
        }

        float f3 = f2 / f;
        if (f3 < width / height) {
            this.displayWidth = f3 * height;
            this.displayHeight = height;
        } else {
            this.displayWidth = width;
            this.displayHeight = width / ext.ClipEffectHelper.nonZero(f3);
        }

        if (this.displayWidth == 0.0f || this.displayHeight == 0.0f) {
            CommonUtils.logError("VideoClipFrame", BackgroundValueFactory.CANVAS_ERROR);
        } else {
            this.xScale = f2 / ext.ClipEffectHelper.nonZero(this.displayWidth);
            this.yScale = f / ext.ClipEffectHelper.nonZero(this.displayHeight);
            float displayRatio = this.displayWidth / ext.ClipEffectHelper.nonZero(this.displayHeight);
            MediaInfo media = this.media;
            if (media != null) {
                int width2 = (int) ((Number) media.getResolution().getFirst()).intValue();
                int height2 = (int) ((Number) media.getResolution().getSecond()).intValue();
                if (height2 <= 0 || width2 <= 0) {
                    CommonUtils.logError("VideoClipFrame", BackgroundValueFactory.REFRESH_VIDEO_ERROR);
                } else {
                    float f4 = (1.0f * width2) / height2;
                    // The media is fitted inside the display area. A 1920x1080 clip (ratio 1.78)
                    // in a 540x960 area is wider, so it becomes 540 by 540/1.78, about 303.75.
                    lang.ValuePair pair = f4 < displayRatio ? new lang.ValuePair(Float.valueOf(f4 * this.displayHeight), Float.valueOf(this.displayHeight)) : new lang.ValuePair(Float.valueOf(this.displayWidth), Float.valueOf(this.displayWidth / ext.ClipEffectHelper.nonZero(f4)));
                    float[] regionData = media.getTransform2DInfo().getRegionData();
                    // With at least eight region values, the width is scaled by half the span
                    // between regionData[0] and regionData[2], and the height by half the span
                    // between regionData[1] and regionData[5]. A span of 2 keeps the size and a
                    // span of 1 halves it; shorter arrays only log and keep the fitted size.
                    if (regionData != null) {
                        if (regionData.length < 8) {
                            CommonUtils.logError("VideoClipFrame", new FragmentProducer(regionData));
                        } else {
                            float f5 = regionData[0] - regionData[2];
                            float f6 = 2;
                            float abs = Math.abs((((Number) pair.getFirst()).floatValue() * f5) / f6);
                            pair = new lang.ValuePair(Float.valueOf(abs), Float.valueOf(Math.abs((((Number) pair.getSecond()).floatValue() * (regionData[1] - regionData[5])) / f6)));
                        }
                    }
                    // Centring uses the whole window, not just the display area: a 540x303.75
                    // rectangle in a 540x1200 window puts the top-left corner at (0, 448.125).
                    float floatValue = (width - ((Number) pair.getFirst()).floatValue()) / 2.0f;
                    float floatValue2 = (height - ((Number) pair.getSecond()).floatValue()) / 2.0f;
                    float[] fArr = this.corners;
                    fArr[0] = floatValue;
                    fArr[1] = floatValue2;
                    fArr[2] = floatValue + ((Number) pair.getFirst()).floatValue();
                    fArr[3] = floatValue2;
                    fArr[4] = floatValue + ((Number) pair.getFirst()).floatValue();
                    fArr[5] = floatValue2 + ((Number) pair.getSecond()).floatValue();
                    fArr[6] = floatValue;
                    fArr[7] = floatValue2 + ((Number) pair.getSecond()).floatValue();
                    RectF rectF = this.bounds;
                    rectF.left = floatValue;
                    rectF.top = floatValue2;
                    rectF.right = ((Number) pair.getFirst()).floatValue() + floatValue;
                    rectF.bottom = floatValue2 + ((Number) pair.getSecond()).floatValue();
                    ((LiveWindowSnapHelper) this.snapHelper$delegate.getValue()).getClass();
                    ((LiveWindowSnapHelper) this.snapHelper$delegate.getValue()).getClass();
                    // Only this path rebuilds the matrix; every early return above leaves it as it
                    // was.
                    refreshKeyframes();
                    return;
                }
            }
        }
    }

    /**
     * Rebuilds the matrix from the media's background. When the clip has keyframes, it first
     * overwrites the stored transform and opacity with their values at the playhead, using the
     * same time formula as applyKeyframes. Unlike applyKeyframes, it leaves the 2D X and Y
     * rotation alone. If the project, clip or effect is missing, the stored values are drawn as
     * they are.
     */
    public final void refreshKeyframes() {
        ClipInfo clipInfo = this.media;
        BackgroundInfo backgroundInfo = null;
        if (clipInfo == null) return;

        com.synerix.android.media.editorbase.base.BackgroundInfo currentInfo = clipInfo.getBackgroundInfo();
        if (!clipInfo.getKeyframeList().isEmpty()) {
            MediaEditProject project = com.synerix.android.media.editorbase.meishe.StreamingProjectManager.currentProject;
            if (project == null) {
                backgroundInfo = null;
            } else {
                MediaInfo mediaInfo = this.media;
                if (mediaInfo == null) {
                    backgroundInfo = null;
                } else {
                    NvsVideoClip nvsClip = project.getClipFor(mediaInfo);
                    long playPositionUs = (project.getPlayPositionMs() * 1000) - mediaInfo.getInPointUs();
                    long transitionOffsetUs = project.getTransitionOffsetMs(mediaInfo);
                    if (nvsClip == null) {
                        backgroundInfo = null;
                    } else {
                        NvsVideoFx videoFx = nvsClip.getPropertyVideoFx();
                        if (videoFx == null) {
                            backgroundInfo = null;
                        } else {
                            backgroundInfo = com.synerix.android.media.editorbase.meishe.util.EffectMaskUtils.readBackgroundInfo(videoFx, playPositionUs + transitionOffsetUs);
                        }
                    }
                }
            }
            if (backgroundInfo != null) {
                currentInfo.copyTransformFrom(backgroundInfo);
                clipInfo.getBlendingInfo().setOpacity(backgroundInfo.getOpacity());
            }
        }
        updateMatrix(currentInfo);
    }

    /**
     * Clears both changed flags and records the media's current rotation and rounded absolute
     * scale as the baseline for the next gesture. Without media the flags are still cleared, but
     * the baseline keeps its old values.
     */
    public final void resetChange() {
        this.rotateChanged = false;
        this.scaleChanged = false;
        MediaInfo mediaInfo = this.media;
        if (mediaInfo == null) {
            CommonUtils.logError("VideoClipFrame", BackgroundValueFactory.RESET_ERROR);
            return;
        }
        BackgroundInfo backgroundInfo = mediaInfo.getBackgroundInfo();
        this.rotation = backgroundInfo.getRotation();

        float absScale = Math.abs(backgroundInfo.getScaleX());
        float roundedScale = ext.ClipEffectHelper.roundScale(absScale);
        this.scale = roundedScale;

        if (CommonUtils.isLevelEnabled(4)) {
            String message = "method->resetChange rotate: " + this.rotation + " scale: " + this.scale;
            Log.i("VideoClipFrame", message);
            if (CommonUtils.debugEnabled) {
                LogHelper.info("VideoClipFrame", message);
            }
        }
    }

    /**
     * Applies one pinch-and-rotate step. It multiplies the absolute scale by scaleFactor, clamps
     * it, turns the rotation through the rotation snap helper, and, when the rotation is a
     * multiple of 180, snaps the translation to the preview edges. It returns true on every path,
     * including the no-media case.
     */
    public final boolean applyTransform(float scaleFactor, float rotationDelta, boolean allowUndo) {
        MediaInfo mediaInfo = this.media;
        if (mediaInfo == null) {
            CommonUtils.logError("VideoClipFrame", BackgroundValueFactory.SCALE_ROTATE_ERROR);
            return true;
        }
        BackgroundInfo backgroundInfo = mediaInfo.getBackgroundInfo();
        if (!mediaInfo.getKeyframeList().isEmpty()) {
            applyKeyframes(mediaInfo);
        }
        Math.abs(backgroundInfo.getScaleX());
        LiveWindowSnapHelper liveWindowSnapHelper = (LiveWindowSnapHelper) this.snapHelper$delegate.getValue();
        liveWindowSnapHelper.getClass();

        // New absolute scale, taken from scaleX after any keyframe refresh. It is clamped below to
        // [0.1, 5], so 4 times 1.5 gives 6, which becomes 5.
        float abs = Math.abs(mediaInfo.getBackgroundInfo().getScaleX() * scaleFactor);

        // Snap the background to the preview edges when it comes close to them
        if (mediaInfo.getBackgroundInfo().getRotation() % 180 == 0.0f) {
            // The media is first fitted into the largest allowed size for the preview ratio: media
            // wider than that ratio takes the full width and derives its height, and other media
            // take the full height.
            Point screenSize = com.synerix.android.media.editorbase.PreviewSizes.getPreviewSize();
            float ratio = com.synerix.android.media.editorbase.PreviewSizes.getPreviewRatio();
            Point maxAllowed = com.synerix.android.media.editorbase.PreviewSizes.getMaxSize(ratio);
            float mediaRatio = mediaInfo.getWhRatio();
            Point mediaSize;
            if (mediaRatio > ratio) {
                int maxWidth = maxAllowed.x;
                int expectedH = (int) ((float) maxWidth / mediaRatio);
                mediaSize = new Point(maxWidth, expectedH);
            } else {
                int maxHeight = maxAllowed.y;
                int expectedW = (int) ((float) maxHeight * mediaRatio);
                mediaSize = new Point(expectedW, maxHeight);
            }

            // The fitted size is then multiplied by the current scaleX. When region data exists,
            // width is also multiplied by regionData[2] and height by regionData[1], with 1 used
            // for any index the array lacks.
            double scaleBias = com.google.common.base.m_2.D0(mediaInfo.getBackgroundInfo().getScaleX() * (float)mediaSize.x);
            mediaSize.x = (int) scaleBias;

            double scaleBiasY = com.google.common.base.m_2.D0(mediaInfo.getBackgroundInfo().getScaleX() * (float)mediaSize.y);
            mediaSize.y = (int) scaleBiasY;

            float[] regionData = mediaInfo.getTransform2DInfo().getRegionData();
            if (regionData != null) {
                float regWidth = 1.0f;
                if (regionData.length - 1 >= 2) {
                    regWidth = regionData[2];
                }
                float regHeight = 1.0f;
                if (regionData.length - 1 >= 1) {
                    regHeight = regionData[1];
                }
                scaleBias = com.google.common.base.m_2.D0(regWidth * (float)mediaSize.x);
                mediaSize.x = (int) scaleBias;
                scaleBiasY = com.google.common.base.m_2.D0(regHeight * (float)mediaSize.y);
                mediaSize.y = (int) scaleBiasY;
            }

            // Frame size after this gesture's factor, rounded to whole pixels.
            int scaledW = Math.round(mediaSize.x * scaleFactor);
            int scaledH = Math.round(mediaSize.y * scaleFactor);
            Point scaledSize = new Point(scaledW, scaledH);

            float transX = mediaInfo.getBackgroundInfo().getTransX();
            float transY = mediaInfo.getBackgroundInfo().getTransY();

            // offsetLeft is half the horizontal gap between preview and frame. diffX1 and diffX2
            // are then the left and right gaps after translation, and diffY1 and diffY2 are the
            // top and bottom gaps, with the stored y growing upward.
            float offsetLeft = screenSize.x / 2.0f - scaledSize.x / 2.0f;

            float diffX1 = (offsetLeft + transX) - 0.0f;
            float diffX2 = (offsetLeft - transX) - 0.0f;

            float offsetTop = screenSize.y / 2.0f - scaledSize.y / 2.0f;
            float diffY1 = (offsetTop - transY) - 0.0f;
            float diffY2 = (offsetTop + transY) - 0.0f;

            // If any side already overflows the preview by more than the snap distance, nothing
            // snaps and the helper's active flag is left as it was.
            float snapThreshold = -liveWindowSnapHelper.snapDistance;
            if (!(diffX1 <= snapThreshold) && !(diffX2 <= snapThreshold) && !(diffY1 <= snapThreshold) && !(diffY2 <= snapThreshold)) {
                boolean shouldSnap = false;
                float bgTransX = transX;

                // A gap within the snap distance pulls that edge flush. Example: with a 1000-wide
                // preview, a 900-wide frame and transX -45, diffX1 is 5, so with a distance of 10
                // transX becomes -50 and the left edge touches. If the left snap has already
                // changed transX, a qualifying right gap centres the frame at 0 instead; the
                // vertical pair works the same way with the signs swapped.
                if (Math.abs(diffX1) <= liveWindowSnapHelper.snapDistance) {
                    bgTransX = -(((float) screenSize.x - (float) scaledSize.x) / 2.0f);
                    shouldSnap = true;
                }
                if (Math.abs(diffX2) <= liveWindowSnapHelper.snapDistance) {
                    if (bgTransX == transX) {
                        bgTransX = ((float) screenSize.x - (float) scaledSize.x) / 2.0f;
                        shouldSnap = true;
                    } else {
                        bgTransX = 0.0f;
                    }
                }

                float bgTransY = transY;
                if (Math.abs(diffY1) <= liveWindowSnapHelper.snapDistance) {
                    bgTransY = ((float) screenSize.y - (float) scaledSize.y) / 2.0f;
                    shouldSnap = true;
                }
                if (Math.abs(diffY2) <= liveWindowSnapHelper.snapDistance) {
                    if (bgTransY == transY) {
                        bgTransY = -(((float) screenSize.y - (float) scaledSize.y) / 2.0f);
                        shouldSnap = true;
                    } else {
                        bgTransY = 0.0f;
                    }
                }

                // Haptic feedback fires only when entering the snapped state, so a snap held
                // across several steps does not repeat it; leaving the snapped state clears the
                // flag.
                if (shouldSnap) {
                    mediaInfo.getBackgroundInfo().setTransX(bgTransX);
                    mediaInfo.getBackgroundInfo().setTransY(bgTransY);
                    if (!liveWindowSnapHelper.active) {
                        liveWindowSnapHelper.active = true;
                        com.synerix.android.mvmaker.mveditor.util.ViewUtils.performSnapFeedback(liveWindowSnapHelper.liveWindow);
                    }
                } else {
                    liveWindowSnapHelper.active = false;
                }
            }
        }

        lang.ValuePair scalePairResult = new lang.ValuePair(Float.valueOf(abs), Boolean.TRUE);
        float finalScale = ((Number) scalePairResult.getFirst()).floatValue();
        boolean longPress = ((Boolean) scalePairResult.getSecond()).booleanValue();

        if (finalScale > 5.0f) {
            finalScale = 5.0f;
        }
        if (finalScale < 0.1f) {
            finalScale = 0.1f;
        }

        float currentRotation = backgroundInfo.getRotation();
        lang.LazyValue rotationCalcLazy = this.scaleCalc$delegate;
        ((RotationSnapHelper) rotationCalcLazy.getValue()).getClass();

        // The rotation delta is weighted by a factor derived from the current angle, and the
        // helper then snaps the resulting angle.
        float rotationStep = RotationSnapHelper.getSnapFactor(currentRotation);
        float rotationChange = rotationDelta * rotationStep;

        float newRotation = ((RotationSnapHelper) rotationCalcLazy.getValue()).snapRotation(currentRotation + rotationChange, rotationChange);

        // The clamped scale is written to both axes, with each axis keeping its own sign, so a
        // mirrored background stays mirrored.
        backgroundInfo.setScaleX(ext.ClipEffectHelper.signOf(backgroundInfo.getScaleX()) * finalScale);
        backgroundInfo.setScaleY(ext.ClipEffectHelper.signOf(backgroundInfo.getScaleY()) * finalScale);
        backgroundInfo.setRotation(newRotation);

        float newScale = ext.ClipEffectHelper.roundScale(Math.abs(backgroundInfo.getScaleX()));
        // The changed flags compare against the baseline from resetChange, rounded the same way as
        // that baseline.
        this.scaleChanged = !(this.scale == newScale);
        this.rotateChanged = !(this.rotation == backgroundInfo.getRotation());

        updateMatrix(backgroundInfo);
        this.editor.onBackgroundUpdated(backgroundInfo, allowUndo);

        return longPress;
    }

    /**
     * Builds the view-space transform of the frame. Because each step is pre-concatenated, points
     * are rotated first, then scaled, both about the window centre, and translated last.
     * Translation is converted from timeline to view pixels by the scale factors, with y negated
     * for the downward screen axis; for example, transX 100 with xScale 2 moves the frame 50 view
     * pixels. A null info leaves the identity matrix.
     */
    public final void updateMatrix(BackgroundInfo info) {
        this.matrix.reset();
        if (info != null) {
            float transX = info.getTransX() / ext.ClipEffectHelper.nonZero(this.xScale);
            float transY = -(info.getTransY() / ext.ClipEffectHelper.nonZero(this.yScale));
            this.matrix.preTranslate(transX, transY);

            // Absolute values are used, so a mirrored sign in the stored scale does not flip the
            // drawn frame.
            float scaleX = Math.abs(info.getScaleX());
            float scaleY = Math.abs(info.getScaleY());

            float centerX = this.liveWindow.getWidth() / 2.0f;
            float centerY = this.liveWindow.getHeight() / 2.0f;

            this.matrix.preScale(scaleX, scaleY, centerX, centerY);
            // The stored angle is applied negated, as the y translation is.
            this.matrix.preRotate(-info.getRotation(), this.liveWindow.getWidth() / 2.0f, this.liveWindow.getHeight() / 2.0f);
        }
    }
}

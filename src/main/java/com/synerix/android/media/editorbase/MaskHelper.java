/*
 * Converts a MaskData description (type, center tx/ty, width and height ratios, rotation and
 * corner roundness) into NvsMaskRegionInfo geometry, and rescales stored mask data.
 * buildRealMaskInfo is the main path. It scales the center and size into a space where x spans
 * ratio and y spans 1, then builds corner or control points for the mask type. It rotates those
 * points about the center with rotatePoint and maps them through normalizePoint, by way of
 * toNormalizedPositions or addTrianglePoints, before passing the result to
 * MaskData.syncFromNvsMaskRegionInfo. toMaskRegionInfo instead builds a polygon from raw
 * coordinates, and scaleMediaInfoMask changes a MediaInfo's mask and its keyframe masks in place.
 */
package com.synerix.android.media.editorbase;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.Log;


import app.filters.MaskType;
import app.util.CommonUtils;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.base.KeyframeInfo;
import com.synerix.android.media.editorbase.base.MaskData;
import com.synerix.android.media.editorbase.base.MaskKeyframe;
import com.synerix.android.media.editorbase.base.MediaInfo;
import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.Intrinsics;
import com.meicam.sdk.NvsMaskRegionInfo;
import com.meicam.sdk.NvsPosition2D;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Declared abstract and holds only static methods, so callers use it without an instance.
 */
public abstract class MaskHelper {

    /**
     * Reads maskRect as flat x, y pairs, so eight floats give four points. A null array or fewer
     * than eight values yields a region with an empty point list rather than null. Coordinates
     * pass through unchanged, unlike buildRealMaskInfo, which normalizes them.
     */
    public static NvsMaskRegionInfo toMaskRegionInfo(float[] maskRect) {
        NvsMaskRegionInfo info = new NvsMaskRegionInfo();

        ArrayList<NvsPosition2D> posList = new ArrayList<>();
        if (!(maskRect == null || maskRect.length < 8)) {
            for (int i = 0; i < maskRect.length; i += 2) {
                NvsPosition2D pos = new NvsPosition2D(maskRect[i], maskRect[i + 1]);
                posList.add(pos);
            }
        }
        // Region kind 0 is the same kind buildRealMaskInfo uses for the line, mirror and star
        // polygons.
        NvsMaskRegionInfo.RegionInfo regionInfo = new NvsMaskRegionInfo.RegionInfo(0);
        regionInfo.setPoints(posList);
        info.addRegionInfo(regionInfo);
        return info;
    }

    /**
     * Maps each non-null point through normalizePoint and wraps it as NvsPosition2D, keeping array
     * order. Null entries are dropped, so the list can be shorter than the array, and an empty
     * array gives an empty list.
     */
    public static ArrayList toNormalizedPositions(PointF[] points, PointF mSizef) {
        ArrayList maskRegionInfoList = new ArrayList();
        if (points.length != 0) {
            Iterator it = ArrayIteratorKt.iterator(points);
            while (it.hasNext()) {
                PointF mapPoint = (PointF) it.next();
                if (mapPoint != null) {
                    PointF point = normalizePoint(mapPoint, mSizef);
                    maskRegionInfoList.add(new NvsPosition2D(point.x, point.y));
                }
            }
        }
        return maskRegionInfoList;
    }

    /**
     * Returns false only when the type is not NONE and ratio is zero or negative, and in that case
     * maskData is left untouched. Every other path syncs maskData and returns true, passing null
     * for NONE or for an unrecognized type.
     */
    public static boolean buildRealMaskInfo(float ratio, MaskData maskData) {
        Intrinsics.checkNotNullParameter(maskData, "maskData");
        // NONE is checked before ratio, so clearing a mask works even with an invalid ratio.
        if (maskData.getType() == MaskType.NONE.getTypeId()) {
            maskData.syncFromNvsMaskRegionInfo(null);
            return true;
        }
        if (ratio <= 0.0f) {
            return false;
        }
        // The log string is built only when level 3 is enabled, and it is mirrored to LogHelper
        // only when CommonUtils.debugEnabled is also set.
        if (CommonUtils.isLevelEnabled(3)) {
            String stringBuilder = "buildRealMaskInfoData ratio=" + ratio + ",maskData=" + maskData;
            Log.d("NvMaskHelper", stringBuilder);
            if (CommonUtils.debugEnabled) {
                LogHelper.debug("NvMaskHelper", stringBuilder);
            }
        }
        NvsMaskRegionInfo nvsMaskRegionInfo;
        NvsMaskRegionInfo.RegionInfo regionInfo;
        // The working space is ratio units wide and 1 unit high. For ratio 1.5 with tx 0.25 and ty
        // 0.1, the center becomes (0.375, 0.1), and normalizePoint later maps it back to (0.5,
        // -0.2). Points are rotated in this scaled space before being divided back.
        PointF mSizef = new PointF(ratio, 1.0f);
        PointF mCodePoint = new PointF(maskData.getTx() * mSizef.x, maskData.getTy() * mSizef.y);

        // Width and height get the same scaling as the center, so widthRatio 0.4 at ratio 1.5
        // gives 0.6.
        float maskMaxWidthT = maskData.getWidthRatio() * mSizef.x;
        float maskMaxHeightT = maskData.getHeightRatio() * mSizef.y;
        float maskMaxWidth = maskMaxWidthT;
        float maskMaxHeight = maskMaxHeightT;

        float mirrorMaskRotate;
        float rectRadius;
        int maskType = maskData.getType();
        if (maskType == MaskType.LINE.getTypeId()) {
            PointF mTopLeftPoint;
            PointF mTopRightPoint;
            PointF mBottomLeftPoint;
            PointF mBottomRightPoint;
            PointF[] fArr;
            mirrorMaskRotate = maskData.getRotation();
            // The line mask is a quad twice maskMaxWidth wide that spans from y minus
            // maskMaxHeight to the center's own y, so the row through the center is one of its
            // edges.
            mTopLeftPoint = new PointF(mCodePoint.x - maskMaxWidth, mCodePoint.y - maskMaxHeight);
            mTopRightPoint = new PointF(mCodePoint.x + maskMaxWidth, mCodePoint.y - maskMaxHeight);
            // Relative to the center, the corners run (-w,-h), (+w,-h), (+w,0), (-w,0) in turn
            // around the quad, so the polygon does not cross itself. The third and fourth points
            // follow their coordinates, not their names.
            mBottomLeftPoint = new PointF(mCodePoint.x + maskMaxWidth, mCodePoint.y);
            mBottomRightPoint = new PointF(mCodePoint.x - maskMaxWidth, mCodePoint.y);
            fArr = new PointF[4];
            // Each corner is rotated in place about the center by the mask's rotation in degrees,
            // before normalization.
            rotatePoint(mTopLeftPoint, mCodePoint, mirrorMaskRotate);
            fArr[0] = mTopLeftPoint;
            rotatePoint(mTopRightPoint, mCodePoint, mirrorMaskRotate);
            fArr[1] = mTopRightPoint;
            rotatePoint(mBottomLeftPoint, mCodePoint, mirrorMaskRotate);
            fArr[2] = mBottomLeftPoint;
            rotatePoint(mBottomRightPoint, mCodePoint, mirrorMaskRotate);
            fArr[3] = mBottomRightPoint;
            ArrayList pointList = toNormalizedPositions(fArr, mSizef);
            nvsMaskRegionInfo = new NvsMaskRegionInfo();
            regionInfo = new NvsMaskRegionInfo.RegionInfo(0);
            regionInfo.setPoints(pointList);
            nvsMaskRegionInfo.addRegionInfo(regionInfo);
        } else if (maskType == MaskType.MIRROR.getTypeId()) {
            PointF mTopLeftPoint;
            PointF mTopRightPoint;
            PointF mBottomLeftPoint;
            PointF mBottomRightPoint;
            PointF[] fArr;
            mirrorMaskRotate = maskData.getRotation();
            // The mirror mask is a rectangle of full size maskMaxWidth by maskMaxHeight centered
            // on the center, with the same corner order and rotation as the line case.
            mTopLeftPoint = new PointF(mCodePoint.x - (maskMaxWidth / ((float) 2)), mCodePoint.y - (maskMaxHeight / ((float) 2)));
            mTopRightPoint = new PointF(mCodePoint.x + (maskMaxWidth / ((float) 2)), mCodePoint.y - (maskMaxHeight / ((float) 2)));
            mBottomLeftPoint = new PointF(mCodePoint.x + (maskMaxWidth / ((float) 2)), mCodePoint.y + (maskMaxHeight / ((float) 2)));
            mBottomRightPoint = new PointF(mCodePoint.x - (maskMaxWidth / ((float) 2)), mCodePoint.y + (maskMaxHeight / ((float) 2)));
            fArr = new PointF[4];
            rotatePoint(mTopLeftPoint, mCodePoint, mirrorMaskRotate);
            fArr[0] = mTopLeftPoint;
            rotatePoint(mTopRightPoint, mCodePoint, mirrorMaskRotate);
            fArr[1] = mTopRightPoint;
            rotatePoint(mBottomLeftPoint, mCodePoint, mirrorMaskRotate);
            fArr[2] = mBottomLeftPoint;
            rotatePoint(mBottomRightPoint, mCodePoint, mirrorMaskRotate);
            fArr[3] = mBottomRightPoint;
            ArrayList pointList = toNormalizedPositions(fArr, mSizef);
            nvsMaskRegionInfo = new NvsMaskRegionInfo();
            regionInfo = new NvsMaskRegionInfo.RegionInfo(0);
            regionInfo.setPoints(pointList);
            nvsMaskRegionInfo.addRegionInfo(regionInfo);
        } else if (maskType == MaskType.CIRCLE.getTypeId()) {
            mirrorMaskRotate = maskData.getRotation();
            // Dividing back by the size undoes the scaling, so the radii equal widthRatio and
            // heightRatio: ratio 2 with widthRatio 0.3 gives 0.6 / 2 = 0.3.
            float mRadX = maskMaxWidth / mSizef.x;
            float mRadY = maskMaxHeight / mSizef.y;
            PointF point = normalizePoint(mCodePoint, mSizef);
            nvsMaskRegionInfo = new NvsMaskRegionInfo();
            regionInfo = new NvsMaskRegionInfo.RegionInfo(2);
            NvsPosition2D center = new NvsPosition2D(point.x, point.y);
            // The ellipse itself is built unrotated, and the rotation goes into the Transform2D
            // anchored at the normalized center.
            regionInfo.setEllipse2D(new NvsMaskRegionInfo.Ellipse2D(center, mRadX, mRadY, 0.0f));
            NvsMaskRegionInfo.Transform2D transform2D = new NvsMaskRegionInfo.Transform2D();
            // Negated because normalizePoint flips the y axis, which reverses the turning sense
            // relative to the Matrix rotation the polygon masks use.
            transform2D.setRotation(-mirrorMaskRotate);
            transform2D.setAnchor(new NvsPosition2D(point.x, point.y));
            regionInfo.setTransform2D(transform2D);
            nvsMaskRegionInfo.addRegionInfo(regionInfo);
        } else if (maskType == MaskType.RECT.getTypeId()) {
            mirrorMaskRotate = maskData.getRotation();
            rectRadius = maskData.getRoundCornerWidthRate();
            nvsMaskRegionInfo = new NvsMaskRegionInfo();
            regionInfo = new NvsMaskRegionInfo.RegionInfo(1);

            // The corner inset mCurve is half the shorter side times the roundness rate, and
            // mCurve_00 is a fixed fraction of it. For a 0.8 by 0.4 box at rate 1, mMin is 0.4,
            // mCurve 0.2 and mCurve_00 0.09. At rate 0 every point falls on a corner.
            float mMin = maskMaxWidth > maskMaxHeight ? maskMaxHeight : maskMaxWidth;
            float mCurve = (mMin * rectRadius) * 0.5f;
            float mCurve_00 = mCurve * 0.45f;


            // Eight groups of three points follow, two per edge, and all three points of a group
            // lie on one edge of the unrotated box. The edges are traversed as follows: the left
            // edge toward +y, the +y edge toward +x, the right edge toward -y, and the -y edge
            // toward -x. An edge's first group is (start mCurve point, start mCurve_00 point, end
            // mCurve point).
            PointF pointf0 = new PointF((mCodePoint.x - maskMaxWidth * 0.5f), ((mCodePoint.y - maskMaxHeight * 0.5f) + mCurve_00));
            PointF pointf1 = new PointF((mCodePoint.x - maskMaxWidth * 0.5f), ((mCodePoint.y - maskMaxHeight * 0.5f) + mCurve));
            PointF pointf2 = new PointF((mCodePoint.x - maskMaxWidth * 0.5f), ((mCodePoint.y + maskMaxHeight * 0.5f) - mCurve));
            // Rotation order inside a group does not matter, since each point turns independently
            // about the center. Only the argument order to addTrianglePoints sets the stored
            // order.
            rotatePoint(pointf1, mCodePoint, mirrorMaskRotate);
            rotatePoint(pointf0, mCodePoint, mirrorMaskRotate);
            rotatePoint(pointf2, mCodePoint, mirrorMaskRotate);
            addTrianglePoints(regionInfo, pointf1, pointf0, pointf2, mSizef);


            // The left edge's second group is (end mCurve point, start mCurve point, end mCurve_00
            // point), and the later edges repeat this pattern.
            PointF pointf3 = new PointF((mCodePoint.x - maskMaxWidth * 0.5f), ((mCodePoint.y - maskMaxHeight * 0.5f) + mCurve));
            PointF pointf4 = new PointF((mCodePoint.x - maskMaxWidth * 0.5f), ((mCodePoint.y + maskMaxHeight * 0.5f) - mCurve));
            PointF pointf5 = new PointF((mCodePoint.x - maskMaxWidth * 0.5f), ((mCodePoint.y + maskMaxHeight * 0.5f) - mCurve_00));
            rotatePoint(pointf4, mCodePoint, mirrorMaskRotate);
            rotatePoint(pointf3, mCodePoint, mirrorMaskRotate);
            rotatePoint(pointf5, mCodePoint, mirrorMaskRotate);
            addTrianglePoints(regionInfo, pointf4, pointf3, pointf5, mSizef);


            // This group starts the +y edge, running from the left corner toward +x.
            PointF pointf6 = new PointF((mCodePoint.x - maskMaxWidth * 0.5f) + mCurve_00, (mCodePoint.y + maskMaxHeight * 0.5f));
            PointF pointf7 = new PointF((mCodePoint.x - maskMaxWidth * 0.5f) + mCurve, (mCodePoint.y + maskMaxHeight * 0.5f));
            PointF pointf8 = new PointF((mCodePoint.x + maskMaxWidth * 0.5f) - mCurve, (mCodePoint.y + maskMaxHeight * 0.5f));
            rotatePoint(pointf7, mCodePoint, mirrorMaskRotate);
            rotatePoint(pointf6, mCodePoint, mirrorMaskRotate);
            rotatePoint(pointf8, mCodePoint, mirrorMaskRotate);
            addTrianglePoints(regionInfo, pointf7, pointf6, pointf8, mSizef);


            PointF pointf9 = new PointF((mCodePoint.x - maskMaxWidth * 0.5f) + mCurve, (mCodePoint.y + maskMaxHeight * 0.5f));
            PointF pointf10 = new PointF((mCodePoint.x + maskMaxWidth * 0.5f) - mCurve, (mCodePoint.y + maskMaxHeight * 0.5f));
            PointF pointf11 = new PointF((mCodePoint.x + maskMaxWidth * 0.5f) - mCurve_00, (mCodePoint.y + maskMaxHeight * 0.5f));
            rotatePoint(pointf10, mCodePoint, mirrorMaskRotate);
            rotatePoint(pointf9, mCodePoint, mirrorMaskRotate);
            rotatePoint(pointf11, mCodePoint, mirrorMaskRotate);
            addTrianglePoints(regionInfo, pointf10, pointf9, pointf11, mSizef);


            // This group starts the right edge, running from the +y corner toward -y.
            PointF pointf12 = new PointF((mCodePoint.x + maskMaxWidth * 0.5f), (mCodePoint.y + maskMaxHeight * 0.5f) - mCurve_00);
            PointF pointf13 = new PointF((mCodePoint.x + maskMaxWidth * 0.5f), (mCodePoint.y + maskMaxHeight * 0.5f) - mCurve);
            PointF pointf14 = new PointF((mCodePoint.x + maskMaxWidth * 0.5f), (mCodePoint.y - maskMaxHeight * 0.5f) + mCurve);
            rotatePoint(pointf13, mCodePoint, mirrorMaskRotate);
            rotatePoint(pointf12, mCodePoint, mirrorMaskRotate);
            rotatePoint(pointf14, mCodePoint, mirrorMaskRotate);
            addTrianglePoints(regionInfo, pointf13, pointf12, pointf14, mSizef);


            PointF pointf15 = new PointF((mCodePoint.x + maskMaxWidth * 0.5f), (mCodePoint.y + maskMaxHeight * 0.5f) - mCurve);
            PointF pointf16 = new PointF((mCodePoint.x + maskMaxWidth * 0.5f), (mCodePoint.y - maskMaxHeight * 0.5f) + mCurve);
            PointF pointf17 = new PointF((mCodePoint.x + maskMaxWidth * 0.5f), (mCodePoint.y - maskMaxHeight * 0.5f) + mCurve_00);
            rotatePoint(pointf16, mCodePoint, mirrorMaskRotate);
            rotatePoint(pointf15, mCodePoint, mirrorMaskRotate);
            rotatePoint(pointf17, mCodePoint, mirrorMaskRotate);
            addTrianglePoints(regionInfo, pointf16, pointf15, pointf17, mSizef);


            // This group starts the -y edge, running from the right corner toward -x.
            PointF pointf18 = new PointF((mCodePoint.x + maskMaxWidth * 0.5f) - mCurve_00, (mCodePoint.y - maskMaxHeight * 0.5f));
            PointF pointf19 = new PointF((mCodePoint.x + maskMaxWidth * 0.5f) - mCurve, (mCodePoint.y - maskMaxHeight * 0.5f));
            PointF pointf20 = new PointF((mCodePoint.x - maskMaxWidth * 0.5f) + mCurve, (mCodePoint.y - maskMaxHeight * 0.5f));
            rotatePoint(pointf19, mCodePoint, mirrorMaskRotate);
            rotatePoint(pointf18, mCodePoint, mirrorMaskRotate);
            rotatePoint(pointf20, mCodePoint, mirrorMaskRotate);
            addTrianglePoints(regionInfo, pointf19, pointf18, pointf20, mSizef);


            PointF pointf21 = new PointF((mCodePoint.x + maskMaxWidth * 0.5f) - mCurve, (mCodePoint.y - maskMaxHeight * 0.5f));
            PointF pointf22 = new PointF((mCodePoint.x - maskMaxWidth * 0.5f) + mCurve, (mCodePoint.y - maskMaxHeight * 0.5f));
            PointF pointf23 = new PointF((mCodePoint.x - maskMaxWidth * 0.5f) + mCurve_00, (mCodePoint.y - maskMaxHeight * 0.5f));
            rotatePoint(pointf22, mCodePoint, mirrorMaskRotate);
            rotatePoint(pointf21, mCodePoint, mirrorMaskRotate);
            rotatePoint(pointf23, mCodePoint, mirrorMaskRotate);
            addTrianglePoints(regionInfo, pointf22, pointf21, pointf23, mSizef);
            // The region is added only after all 24 points have been appended.
            nvsMaskRegionInfo.addRegionInfo(regionInfo);
        } else if (maskType == MaskType.HEART.getTypeId()) {
            mirrorMaskRotate = maskData.getRotation();
            nvsMaskRegionInfo = new NvsMaskRegionInfo();
            regionInfo = new NvsMaskRegionInfo.RegionInfo(1);
            // Every heart offset scales maskMaxWidth alone, so heightRatio has no effect on this
            // shape.
            PointF pointf24 = new PointF(mCodePoint.x, mCodePoint.y - (0.33333334f * maskMaxWidth));
            PointF pointf25 = new PointF(mCodePoint.x, mCodePoint.y + maskMaxWidth);
            PointF pointf26 = new PointF(mCodePoint.x + (0.71428573f * maskMaxWidth), mCodePoint.y - (0.8f * maskMaxWidth));
            rotatePoint(pointf26, mCodePoint, mirrorMaskRotate);
            rotatePoint(pointf24, mCodePoint, mirrorMaskRotate);
            PointF pointf27 = new PointF(mCodePoint.x - (0.71428573f * maskMaxWidth), mCodePoint.y - (0.8f * maskMaxWidth));
            rotatePoint(pointf27, mCodePoint, mirrorMaskRotate);
            PointF pointf28 = new PointF(mCodePoint.x - (1.2307693f * maskMaxWidth), mCodePoint.y + (0.1f * maskMaxWidth));
            rotatePoint(pointf28, mCodePoint, mirrorMaskRotate);
            rotatePoint(pointf25, mCodePoint, mirrorMaskRotate);
            PointF pointf29 = new PointF(mCodePoint.x + (1.2307693f * maskMaxWidth), mCodePoint.y + (0.1f * maskMaxWidth));
            rotatePoint(pointf29, mCodePoint, mirrorMaskRotate);
            // The six rotated points go in this order: the center-column -y point, the -x and +x
            // upper points, the center-column +y point, then the +x and -x side points.
            regionInfo.setPoints(toNormalizedPositions(new PointF[]{pointf24, pointf27, pointf26, pointf25, pointf29, pointf28}, mSizef));
            nvsMaskRegionInfo.addRegionInfo(regionInfo);
        } else if (maskType == MaskType.STAR.getTypeId()) {
            mirrorMaskRotate = maskData.getRotation();
            nvsMaskRegionInfo = new NvsMaskRegionInfo();
            regionInfo = new NvsMaskRegionInfo.RegionInfo(0);
            // Tips lie half of maskMaxWidth from the center and inner vertices half that distance;
            // height is unused here as well.
            float radius = maskMaxWidth / 2;
            float r = 0.5f * radius;
            // Outer star tips, one every 72 degrees
            PointF[] pointFars = new PointF[5];
            for (int i = 1; i < 6; i++) {
                double angle = i * 1.2566371f;
                // Subtracting sin and cos puts i = 5 (angle about 2π) at (cx, cy - radius), while
                // i = 1 sits 72 degrees away toward -x.
                pointFars[i - 1] = new PointF((float) (mCodePoint.x - Math.sin(angle) * radius), (float) (mCodePoint.y - Math.cos(angle) * radius));
            }
            // Inner vertices at half the radius, offset between the tips
            PointF[] pointRads = new PointF[5];
            for (int i = 1; i < 6; i++) {
                // The two added constants net about 0.6283 radians, which is half the 1.2566371
                // step, so inner vertex i sits between tip i and tip i + 1.
                double angle = i * 1.2566371f + 1.5707963267948966d - 0.9424777960769379d;
                pointRads[i - 1] = new PointF((float) (mCodePoint.x - Math.sin(angle) * r), (float) (mCodePoint.y - Math.cos(angle) * r));
            }
            PointF[] pointResults = new PointF[10];
            // Interleaves each tip with its inner vertex into ten slots, rotating both about the
            // center first. Both arrays are filled in full above, so every slot is set.
            for (int i = 0; i < 5; i++) {
                if (!(pointFars[i] == null || pointRads[i] == null)) {
                    rotatePoint(pointFars[i], mCodePoint, mirrorMaskRotate);
                    PointF p = pointRads[i];
                    Intrinsics.checkNotNull(p);
                    rotatePoint(p, mCodePoint, mirrorMaskRotate);
                    pointResults[i * 2] = pointFars[i];
                    pointResults[(i * 2) + 1] = pointRads[i];
                }
            }
            regionInfo.setPoints(toNormalizedPositions(pointResults, mSizef));
            nvsMaskRegionInfo.addRegionInfo(regionInfo);
        } else {
            // An unrecognized type still returns true after syncing null.
            nvsMaskRegionInfo = null;
        }
        maskData.syncFromNvsMaskRegionInfo(nvsMaskRegionInfo);
        return true;
    }

    /**
     * Rotates mCentPoint in place by ro degrees about nrCenchorPoint using
     * android.graphics.Matrix, and leaves the anchor unchanged. Rotating (1, 0) about (0, 0) by 90
     * gives (0, 1).
     */
    public static void rotatePoint(PointF mCentPoint, PointF nrCenchorPoint, float ro) {
        float[] pts = new float[]{mCentPoint.x, mCentPoint.y};
        Matrix mMatrix = new Matrix();
        mMatrix.setRotate(ro, nrCenchorPoint.x, nrCenchorPoint.y);
        mMatrix.mapPoints(pts);
        mCentPoint.x = pts[0];
        mCentPoint.y = pts[1];
    }

    // Divides by the size, doubles, and flips the y axis
    public static PointF normalizePoint(PointF pointf, PointF sizef) {
        // (0.375, 0.1) with size (1.5, 1) gives (0.5, -0.2). A zero size component yields infinity
        // or NaN.
        PointF pointf1 = new PointF();
        pointf1.x = (pointf.x / sizef.x) * 2.0f;
        pointf1.y = (-pointf.y / sizef.y) * 2.0f;
        return pointf1;
    }

    /**
     * Appends the three points, normalized and in argument order, to the region's point list.
     * Repeated calls on one region accumulate in call order, provided getPoints returns the
     * region's own list. A null point among the three is dropped by toNormalizedPositions.
     */
    public static void addTrianglePoints(NvsMaskRegionInfo.RegionInfo regionInfo, PointF p0, PointF p1, PointF p2, PointF sizef) {
        PointF[] points = new PointF[3];
        points[0] = p0;
        points[1] = p1;
        points[2] = p2;
        ArrayList pointList = toNormalizedPositions(points, sizef);
        regionInfo.getPoints().addAll(pointList);
    }

    /**
     * Multiplies the mask center and size by newSc / oldSc per axis, on the MaskData and on each
     * keyframe that carries a mask; rotation and roundness are left unchanged. Going from (1080,
     * 1920) to (540, 1920) gives rx 0.5 and ry 1, which halves tx and widthRatio.
     */
    public static void scaleMediaInfoMask(PointF oldSc, PointF newSc, MediaInfo mediaInfo) {
        Intrinsics.checkNotNullParameter(mediaInfo, "mediaInfo");
        // oldSc components must be nonzero, since zero gives infinite or NaN factors.
        float rx = newSc.x / oldSc.x;
        float ry = newSc.y / oldSc.y;

        MaskData maskData = mediaInfo.getMaskData();
        maskData.setTx(maskData.getTx() * rx);
        maskData.setTy(maskData.getTy() * ry);
        float widthRatio = maskData.getWidthRatio();
        maskData.setWidthRatio(widthRatio * rx);
        float heightRatio = maskData.getHeightRatio();
        maskData.setHeightRatio(heightRatio * ry);

        Iterator iterator = mediaInfo.getKeyframeList().iterator();
        while (true) {
            while (true) {
                MaskKeyframe maskKeyframe;
                // The do-while skips keyframes whose mask keyframe is null, and the method returns
                // only when the iterator runs out.
                do {
                    if (!iterator.hasNext()) {
                        return;
                    }

                    KeyframeInfo keyframeInfo = (KeyframeInfo) iterator.next();
                    maskKeyframe = keyframeInfo.getMaskKeyframe();
                } while (maskKeyframe == null);

                maskKeyframe.setTx(maskKeyframe.getTx() * rx);
                maskKeyframe.setTy(maskKeyframe.getTy() * ry);
                float keyWidthRatio = maskKeyframe.getWidthRatio();
                maskKeyframe.setWidthRatio(keyWidthRatio * rx);
                float keyHeightRatio = maskKeyframe.getHeightRatio();
                maskKeyframe.setHeightRatio(keyHeightRatio * ry);
            }
        }
    }
}

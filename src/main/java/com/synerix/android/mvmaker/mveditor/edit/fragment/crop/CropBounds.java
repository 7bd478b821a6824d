/*
 * Plain mutable holder for a crop rectangle, its scale and the start, end, center and offset
 * points.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.crop;

import android.graphics.PointF;
import android.graphics.RectF;

public final class CropBounds {
    public RectF rect;
    public float scale;
    public PointF startPoint;
    public PointF endPoint;
    public PointF centerPoint;
    public PointF offsetPoint;
}

/*
 * Holds a serializable copy of one mask region (a type code, a point list, an ellipse, a mirror
 * and a 2D transform) that mirrors the Meicam SDK's NvsMaskRegionInfo.RegionInfo. syncFrom pulls
 * the SDK values into this object, syncTo pushes them back, and deepCopy clones it. Each sync that
 * runs first creates any child that is null, so the children are non-null afterwards. syncTo
 * writes nothing unless the SDK region's type equals this type.
 */
package com.synerix.android.media.editorbase.base

import androidx.annotation.Keep
import app.reflect.ViewExtensions.Companion.copyList
import com.meicam.sdk.NvsMaskRegionInfo
import com.meicam.sdk.NvsPosition2D
import json.JsonFieldName
import copy.Copyable
import java.io.Serializable

@Keep
open class MaskRegionInfo : Serializable, Copyable<MaskRegionInfo> {

    @JsonFieldName("type")
    var type = 0
    @JsonFieldName("points")
    var points: ArrayList<MaskPosition2D>? = null
    @JsonFieldName("ellipse2d")
    var ellipse2d: MaskEllipse2D? = null
    @JsonFieldName("mirror")
    var mirror: MaskMirror? = null
    @JsonFieldName("transform2d")
    var transform2d: MaskTransform2D? = null

    /**
     * Fills an existing target: type is copied by value, each child through its own deepCopy, and
     * the point list through copyList. A null child stays null in the target.
     */
    fun deepCopy(target: MaskRegionInfo) {
        target.type = type
        target.points = points?.let { value -> copyList(value)}
        target.ellipse2d = ellipse2d?.deepCopy()
        target.mirror = mirror?.deepCopy()
        target.transform2d = transform2d?.deepCopy()
    }

    override fun deepCopy(): MaskRegionInfo {
        val info = MaskRegionInfo()
        deepCopy(info)
        return info
    }

    /**
     * A null regionInfo sets type to 0 and empties the points, but the children are still created
     * and then handed null.
     */
    fun syncFrom(regionInfo: NvsMaskRegionInfo.RegionInfo?) {
        type = regionInfo?.type ?: 0
        if (points == null) {
            points = ArrayList()
        }
        // Clearing the reused list makes the new points replace the earlier contents rather than
        // add to them.
        points!!.clear()
        regionInfo?.points?.forEach { point ->
            val mPoint = MaskPosition2D()
            mPoint.syncFrom(point)
            points!!.add(mPoint)
        }
        if (ellipse2d == null) {
            ellipse2d = MaskEllipse2D()
        }
        ellipse2d?.syncFrom(regionInfo?.ellipse2D)

        if (mirror == null) {
            mirror = MaskMirror()
        }
        mirror?.syncFrom(regionInfo?.mirror)

        if (transform2d == null) {
            transform2d = MaskTransform2D()
        }
        transform2d?.syncFrom(regionInfo?.transform2D)
    }

    /**
     * Returns without any change when regionInfo is null or its type differs. For example, type 1
     * here against SDK type 2 leaves both sides untouched.
     */
    fun syncTo(regionInfo: NvsMaskRegionInfo.RegionInfo?) {
        if (regionInfo != null && type == regionInfo.type) {
            if (points == null) {
                points = ArrayList()
            }
            // Builds a new NvsPosition2D list from posX and posY and assigns it, which replaces
            // the SDK's point list instead of editing it in place.
            val nPoints = ArrayList<NvsPosition2D>()
            points!!.forEach { point ->
                nPoints.add(NvsPosition2D(point.posX, point.posY))
            }
            regionInfo.points = nPoints
            if (ellipse2d == null) {
                ellipse2d = MaskEllipse2D()
            }
            ellipse2d!!.syncTo(regionInfo.ellipse2D)
            if (mirror == null) {
                mirror = MaskMirror()
            }
            mirror!!.syncTo(regionInfo.mirror)
            if (transform2d == null) {
                transform2d = MaskTransform2D()
            }
            transform2d!!.syncTo(regionInfo.transform2D)
        }
    }

    override fun toString(): String {
        return "MaskRegionInfo(type=$type, points=$points, ellipse2d=$ellipse2d, mirror=$mirror, transform2d=$transform2d)"
    }
}

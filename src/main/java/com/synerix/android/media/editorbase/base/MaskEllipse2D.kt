/*
 * Holds an elliptical mask region, a center with two axes and an angle, and copies it to and from
 * the SDK's Ellipse2D as well as into another instance.
 */
package com.synerix.android.media.editorbase.base

import androidx.annotation.Keep
import com.meicam.sdk.NvsMaskRegionInfo
import json.JsonFieldName
import copy.Copyable
import java.io.Serializable

@Keep
open class MaskEllipse2D : Serializable, Copyable<MaskEllipse2D> {
    @JsonFieldName("center")
    var center: MaskPosition2D? = null

    @JsonFieldName("ellipse_a")
    var ellipseA = 0f

    @JsonFieldName("ellipse_b")
    var ellipseB = 0f

    @JsonFieldName("ellipse_theta")
    var ellipseTheta = 0f

    /**
     * Writes into other, giving it its own copy of center.
     */
    fun deepCopy(other: MaskEllipse2D) {
        other.center = center?.deepCopy()
        other.ellipseA = ellipseA
        other.ellipseB = ellipseB
        other.ellipseTheta = ellipseTheta
    }

    override fun deepCopy(): MaskEllipse2D {
        return MaskEllipse2D().also { deepCopy(it) }
    }

    /**
     * A null ellipse resets the axes and angle to 0 and passes null to the center's syncFrom.
     */
    fun syncFrom(e: NvsMaskRegionInfo.Ellipse2D?) {
        if (center == null) {
            center = MaskPosition2D()
        }
        center!!.syncFrom(e?.center)
        ellipseA = e?.a ?: 0f
        ellipseB = e?.b ?: 0f
        ellipseTheta = e?.theta ?: 0f

    }

    /**
     * A center is created if missing so it can always be written out; with a null ellipse the axes
     * and angle are not set anywhere.
     */
    fun syncTo(e: NvsMaskRegionInfo.Ellipse2D?) {
        if (center == null) {
            center = MaskPosition2D()
        }
        center!!.syncTo(e?.center)
        e?.a = ellipseA
        e?.b = ellipseB
        e?.theta = ellipseTheta

    }

    override fun toString(): String {
        return "MaskEllipse2D(center=$center, ellipseA=$ellipseA, ellipseB=$ellipseB, ellipseTheta=$ellipseTheta)"
    }
}

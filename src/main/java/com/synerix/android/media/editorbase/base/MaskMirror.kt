/*
 * Keeps a mirror-mask setup as a center point, distance and angle, and copies it to and from the
 * SDK's NvsMaskRegionInfo.Mirror. Both sync methods create the center on demand and pass it to
 * MaskPosition2D to move the point.
 */
package com.synerix.android.media.editorbase.base

import androidx.annotation.Keep
import com.meicam.sdk.NvsMaskRegionInfo
import json.JsonFieldName
import copy.Copyable
import java.io.Serializable

@Keep
class MaskMirror : Serializable, Copyable<MaskMirror> {
    @JsonFieldName("center")
    var center: MaskPosition2D? = null

    @JsonFieldName("distance")
    var distance = 0f

    @JsonFieldName("theta")
    var theta = 0f

    fun deepCopy(target: MaskMirror) {
        target.center = center?.deepCopy()
        target.distance = distance
        target.theta = theta
    }

    override fun deepCopy(): MaskMirror {
        val target = MaskMirror()
        deepCopy(target)
        return target
    }

    /**
     * A null source resets center to (0, 0) and distance and theta to 0.
     */
    fun syncFrom(nvsObj: NvsMaskRegionInfo.Mirror?) {
        if (center == null) {
            center = MaskPosition2D()
        }
        center!!.syncFrom(nvsObj?.center)
        distance = nvsObj?.distance ?: 0f
        theta = nvsObj?.theta ?: 0f
    }

    /**
     * Creates a center if missing, so one is built even when nvsObj is null; a new center writes
     * (0, 0).
     */
    fun syncTo(nvsObj: NvsMaskRegionInfo.Mirror?) {
        if (center == null) {
            center = MaskPosition2D()
        }
        center!!.syncTo(nvsObj?.center)
        nvsObj?.distance = distance
        nvsObj?.theta = theta
    }

    override fun toString(): String {
        return "MaskMirror(center=$center, distance=$distance, theta=$theta)"
    }
}

/*
 * Holds a mask transform's anchor, scale, translation and rotation in serializable form, and
 * mirrors them to and from NvsMaskRegionInfo.Transform2D. Both sync methods first create any null
 * position child, so all three are non-null after either call. Each position is then passed to its
 * own syncFrom or syncTo along with the matching SDK value. deepCopy clones the three positions
 * through their deepCopy and copies rotation by value.
 */
package com.synerix.android.media.editorbase.base

import androidx.annotation.Keep
import com.meicam.sdk.NvsMaskRegionInfo
import json.JsonFieldName
import copy.Copyable
import java.io.Serializable

@Keep
open class MaskTransform2D : Serializable, Copyable<MaskTransform2D> {
    @JsonFieldName("anchor")
    var anchor: MaskPosition2D? = null
    @JsonFieldName("scale")
    var scale: MaskPosition2D? = null
    @JsonFieldName("translation")
    var translation: MaskPosition2D? = null
    @JsonFieldName("rotation")
    var rotation = 0f

    fun deepCopy(target: MaskTransform2D) {
        target.anchor = anchor?.deepCopy()
        target.scale = scale?.deepCopy()
        target.translation = translation?.deepCopy()
        target.rotation = rotation
    }

    override fun deepCopy(): MaskTransform2D {
        val transform2D = MaskTransform2D()
        deepCopy(transform2D)
        return transform2D
    }

    /**
     * A null transform2D still creates all three children and passes null to each of them, and
     * rotation falls back to 0.
     */
    fun syncFrom(transform2D: NvsMaskRegionInfo.Transform2D?) {
        if (anchor == null) {
            anchor = MaskPosition2D()
        }
        anchor!!.syncFrom(transform2D?.getAnchor())
        if (scale == null) {
            scale = MaskPosition2D()
        }
        scale!!.syncFrom(transform2D?.getScale())
        if (translation == null) {
            translation = MaskPosition2D()
        }
        translation!!.syncFrom(transform2D?.translation)
        rotation = transform2D?.rotation ?: 0f
    }

    /**
     * With a null transform2D the safe call skips writing rotation, but the children are still
     * created and handed null.
     */
    fun syncTo(transform2D: NvsMaskRegionInfo.Transform2D?) {
        if (anchor == null) {
            anchor = MaskPosition2D()
        }
        anchor!!.syncTo(transform2D?.getAnchor())
        if (scale == null) {
            scale = MaskPosition2D()
        }
        scale!!.syncTo(transform2D?.getScale())
        if (translation == null) {
            translation = MaskPosition2D()
        }
        translation!!.syncTo(transform2D?.translation)
        transform2D?.rotation = rotation
    }

    override fun toString(): String {
        return "MaskTransform2D(anchor=$anchor, scale=$scale, translation=$translation, rotation=$rotation)"
    }

}

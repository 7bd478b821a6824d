/*
 * Records one visual-effect segment on the timeline: a filter path, its intensity, a type and
 * name, and a VIP flag, on top of the TimelineSegment base imported here as BaseSegment. It is a
 * data class, but equals, hashCode and toString are written out in the body, so they use only the
 * five constructor properties, and deepCopy builds a new segment from those same five.
 */
package com.synerix.android.media.editorbase.base

import copy.Copyable
import com.synerix.android.media.editorbase.base.TimelineSegment as BaseSegment
import java.io.Serializable
import json.JsonFieldName

data class VfxSegment(
    @JsonFieldName("filter_path")
    var filterPath: String = "",
    @JsonFieldName("intensity")
    var intensity: Float = 1.0f,
    @JsonFieldName("vfx_type")
    var type: String? = "",
    @JsonFieldName("vfx_name")
    var name: String,
    @JsonFieldName("is_vip_resource")
    var isVipResource: Boolean
) : BaseSegment(), Serializable, Copyable<VfxSegment> {

    /**
     * The Java callers' default-argument form: bits 1, 2 and 4 of defaults leave filterPath (""),
     * intensity (1) and type ("") at their defaults; marker is unused (null).
     */
    constructor(
        filterPath: String, intensity: Float, type: String?, name: String, isVipResource: Boolean,
        defaults: Int, marker: Any?
    ) : this(
        if (defaults and 1 != 0) "" else filterPath,
        if (defaults and 2 != 0) 1.0f else intensity,
        if (defaults and 4 != 0) "" else type,
        name,
        isVipResource
    )

    /** The fx's name as the export report reads it (vfx_name). */
    val filterName: String
        get() = name

    /** The fx's category as the export report reads it (vfx_type; empty when unset). */
    val filterCategory: String
        get() = type ?: ""

    /**
     * Always clears the VIP flag, whatever value is passed in.
     */
    fun clearVipResource(isVipResource: Boolean) {
        this.isVipResource = false
    }

    /**
     * Only the five constructor properties are passed along, so whatever the base segment holds
     * starts from its no-argument defaults in the copy.
     */
    override fun deepCopy(): VfxSegment {
        return VfxSegment(filterPath, intensity, type, name, isVipResource)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (VfxSegment::class.java != other?.javaClass) {
            return false
        }
        other as VfxSegment
        if (filterPath != other.filterPath) {
            return false
        }
        if (intensity != other.intensity) {
            return false
        }
        // null and "" count as different types here, though filterCategory reads both as empty.
        if (type != other.type) {
            return false
        }
        if (name != other.name) {
            return false
        }
        return isVipResource == other.isVipResource
    }

    override fun hashCode(): Int {
        var result = filterPath.hashCode()
        result = 31 * result + intensity.hashCode()
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + isVipResource.hashCode()
        return result
    }

    /**
     * Only the path is quoted, so an empty path prints as "" while an empty name prints as nothing
     * and a null type as null.
     */
    override fun toString(): String {
        return "VfxSegment(path: \"$filterPath\", intensity: $intensity, type: $type, name: $name, isVipResource: $isVipResource)"
    }
}

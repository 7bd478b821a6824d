/*
 * Holds the three animation slots of one item: an in animation, a looping (combo) animation and an
 * out animation. Each slot has a source path, a package id, a name, a VIP flag and a duration or
 * period in milliseconds, stored under fixed JSON names. A slot counts as set only when its
 * package id is non-blank, and every has/apply/report check comes down to that test. The clear
 * methods reset one slot to its defaults, and deepCopy copies every field. split builds two
 * copies, one for each side of a cut point.
 */
package com.synerix.android.media.editorbase.base

import json.JsonFieldName

import core.BeatPosition

import copy.Copyable

import java.io.Serializable

/**
 * Don't change the name of these fields of variable.
 *
 */
class NvsAnimationInfo : Serializable, Copyable<NvsAnimationInfo> {

    @JsonFieldName("animation_src_path")
    var animationSrcPath: String? = null

    @JsonFieldName("animation_package_id")
    var animationPackageId: String? = null

    @JsonFieldName("animation_name")
    var animationName: String? = null

    @JsonFieldName("is_vip_loop")
    var isVipLoop: Boolean = false

    /**
     * Milliseconds for the loop slot, reset to 0 together with the other loop fields by
     * clearAnimation.
     */
    @JsonFieldName("period_in_ms")
    var periodInMS: Int = 0

    @JsonFieldName("in_animation_src_path")
    var inAnimationSrcPath: String? = null

    @JsonFieldName("in_animation_package_id")
    var inAnimationPackageId: String? = null

    @JsonFieldName("in_animation_name")
    var inAnimationName: String? = null

    @JsonFieldName("is_vip_in")
    var isVipIn: Boolean = false

    @JsonFieldName("in_animation_duration_in_ms")
    var inAnimationDurationInMS: Int = 0

    @JsonFieldName("out_animation_src_path")
    var outAnimationSrcPath: String? = null

    @JsonFieldName("out_animation_package_id")
    var outAnimationPackageId: String? = null

    @JsonFieldName("out_animation_name")
    var outAnimationName: String? = null

    @JsonFieldName("is_vip_out")
    var isVipOut: Boolean = false

    @JsonFieldName("out_animation_duration_in_ms")
    var outAnimationDurationInMS: Int = 0

    /**
     * Copies field by field into a new instance. Every field is a String, Boolean or Int, so
     * assigning them is enough. A new field must be added here as well, or deepCopy and split will
     * silently drop it.
     */
    override fun deepCopy() = NvsAnimationInfo().also {
        it.animationSrcPath = animationSrcPath
        it.animationPackageId = animationPackageId
        it.animationName = animationName
        it.isVipLoop = isVipLoop
        it.periodInMS = periodInMS

        it.inAnimationSrcPath = inAnimationSrcPath
        it.inAnimationPackageId = inAnimationPackageId
        it.inAnimationName = inAnimationName
        it.isVipIn = isVipIn
        it.inAnimationDurationInMS = inAnimationDurationInMS

        it.outAnimationSrcPath = outAnimationSrcPath
        it.outAnimationPackageId = outAnimationPackageId
        it.outAnimationName = outAnimationName
        it.isVipOut = isVipOut
        it.outAnimationDurationInMS = outAnimationDurationInMS
    }

    /**
     * 是否有初入出动画效果。
     */
    /** Whether the caption uses any animation (in, combo or out), for the export's feature statistics. */
    fun needReportAnimationStatEvent() = hasAnyPackageId()

    /**
     * True if any one of the three slots has a package id that is not null, empty or whitespace. A
     * slot that has only a src path or name set does not count.
     */
    fun hasAnyPackageId() = hasInAnimationPackageId() || hasAnimationPackageId() || hasOutAnimationPackageId()

    /**
     * 是否有入场动画的id
     */
    @JvmName("hasInAnimationPackageId")
    fun hasInAnimationPackageId() = !inAnimationPackageId.isNullOrBlank()

    /**
     * 是否有底层动画的id
     */
    @JvmName("hasAnimationPackageId")
    fun hasAnimationPackageId() = !animationPackageId.isNullOrBlank()

    /**
     * 是否有出场动画的id
     */
    @JvmName("hasOutAnimationPackageId")
    fun hasOutAnimationPackageId() = !outAnimationPackageId.isNullOrBlank()

    /** The export report's names: an in / loop (combo) / out animation package is set. */
    fun applyInPackage() = hasInAnimationPackageId()

    /**
     * Aliases over the has checks; they keep no state of their own.
     */
    fun applyComboPackage() = hasAnimationPackageId()

    fun applyOutPackage() = hasOutAnimationPackageId()

    /**
     * Resets every in-slot field, so afterwards hasInAnimationPackageId is false and the duration
     * is 0.
     */
    fun clearInAnimation() {
        inAnimationSrcPath = null
        inAnimationPackageId = null
        inAnimationName = null
        inAnimationDurationInMS = 0
        isVipIn = false
    }

    fun clearAnimation() {
        animationSrcPath = null
        animationPackageId = null
        animationName = null
        periodInMS = 0
        isVipLoop = false
    }

    fun clearOutAnimation() {
        outAnimationSrcPath = null
        outAnimationPackageId = null
        outAnimationName = null
        outAnimationDurationInMS = 0
        isVipOut = false
    }

    /**
     * Returns the first part as clip1 and the second as clip2. Both keep the loop slot unchanged.
     * clip1 keeps the in animation but loses the out slot; clip2 loses the in slot but keeps the
     * out animation.
     */
    fun split(inPointMs: Int, duration: Int): BeatPosition<NvsAnimationInfo, NvsAnimationInfo> {
        val clip1 = deepCopy()
        val clip2 = deepCopy()
        // Caps the in duration so it fits the first part. For example, an 800 ms in animation cut
        // at inPointMs 500 becomes 500.
        clip1.inAnimationDurationInMS = minOf(clip1.inAnimationDurationInMS, inPointMs)
        clip1.outAnimationPackageId = null
        clip1.outAnimationSrcPath = null
        clip1.outAnimationDurationInMS = 0
        clip1.outAnimationName = null
        clip1.isVipOut = false

        clip2.inAnimationSrcPath = null
        clip2.inAnimationPackageId = null
        clip2.inAnimationName = null
        clip2.inAnimationDurationInMS = 0
        clip2.isVipIn = false
        // Caps the out duration to the length left after the cut. For example, with duration 2000
        // and inPointMs 500, a 1000 ms out animation stays 1000 because min(1000, 1500) is 1000.
        clip2.outAnimationDurationInMS = minOf(clip2.outAnimationDurationInMS, duration - inPointMs)

        return BeatPosition(clip1, clip2)
    }

    /**
     * Shows only the in and out paths and durations; the loop slot and the package ids are left
     * out.
     */
    override fun toString(): String {
        return "[inAnimationDurationInMS = $inAnimationDurationInMS " +
                " inAnimationSrcPath: $inAnimationSrcPath \noutAnimationSrcPath: $outAnimationSrcPath " +
                "outAnimationDurationInMS: $outAnimationDurationInMS]"
    }
}

/*
 * Holds a clip's entrance and exit animation settings under the annotated JSON names and writes
 * them onto a Meishe video clip. fitToDuration and split only reshape durations and decide which
 * side keeps which animation. applyTo installs packages from any non-blank source paths, stores
 * the returned ids, then writes both ranges into the clip's animation effect. The has/apply checks
 * read only the package ids, and isComboAnimation picks whether the in slot counts as combo or
 * simple.
 */
package com.synerix.android.media.editorbase.base

import android.util.Log
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.NvsResourceInstaller
import com.meicam.sdk.NvsVideoClip
import effect.ClipEffectHelper
import json.JsonFieldName
import core.BeatPosition
import app.util.CommonUtils
import java.io.Serializable
import kotlin.math.min

class VideoAnimationInfo : Serializable {

    companion object {
        private const val TAG = "VideoAnimationInfo"
    }

    /**
     * Decides how the in slot is treated: fitToDuration gives a combo package the whole shortened
     * length instead of scaling it.
     */
    @JsonFieldName("is_combo_animation")
    var isComboAnimation = false

    /**
     * 入场动画
     */
    @JsonFieldName("in_animation_src_path")
    var inAnimationSrcPath: String? = null

    @JsonFieldName("in_animation_name")
    var inAnimationName: String = ""

    @JsonFieldName("in_animation_package_id")
    var inAnimationPackageId: String? = null

    @JsonFieldName("in_animation_duration_us")
    var inAnimationDurationUs: Long = 0L

    @JsonFieldName("is_vip_in_resource")
    var isVipInResource: Boolean = false

    /**
     * 出场动画
     */
    @JsonFieldName("out_animation_src_path")
    var outAnimationSrcPath: String? = null

    @JsonFieldName("out_animation_name")
    var outAnimationName: String = ""

    @JsonFieldName("out_animation_package_id")
    var outAnimationPackageId: String? = null

    @JsonFieldName("out_animation_duration_us")
    var outAnimationDurationUs: Long = 0L

    @JsonFieldName("is_vip_out_resource")
    var isVipOutResource: Boolean = false

    fun copy() = VideoAnimationInfo().also {
        it.isComboAnimation = isComboAnimation
        // in
        it.inAnimationSrcPath = inAnimationSrcPath
        it.inAnimationName = inAnimationName
        it.inAnimationPackageId = inAnimationPackageId
        it.inAnimationDurationUs = inAnimationDurationUs
        it.isVipInResource = isVipInResource
        // out
        it.outAnimationSrcPath = outAnimationSrcPath
        it.outAnimationName = outAnimationName
        it.outAnimationPackageId = outAnimationPackageId
        it.outAnimationDurationUs = outAnimationDurationUs
        it.isVipOutResource = isVipOutResource
    }

    /**
     * Keeps only the entrance animation on the part before splitPositionUs and only the exit on
     * the part after, each capped to its part. Example: in 500_000, out 800_000, origin 3_000_000,
     * split 400_000 gives first in 400_000, no exit; last exit min(800_000, 2_600_000) = 800_000,
     * no entrance.
     */
    fun split(
        splitPositionUs: Long,
        originDurationUs: Long
    ): BeatPosition<VideoAnimationInfo, VideoAnimationInfo> {
        val firstAnimInfo = this.copy()
        val lastAnimInfo = this.copy()

        //分割后，正常情况下，left right 应该都带动画
        //但是要避免重叠动画
        firstAnimInfo.inAnimationDurationUs =
            min(firstAnimInfo.inAnimationDurationUs, splitPositionUs)
        // The source path is cleared along with the id, since applyTo reinstalls from any
        // non-blank path and hasOutPackage reads the id.
        firstAnimInfo.outAnimationPackageId = null
        firstAnimInfo.outAnimationSrcPath = null
        firstAnimInfo.outAnimationName = ""
        firstAnimInfo.outAnimationDurationUs = 0
        firstAnimInfo.isVipOutResource = false

        lastAnimInfo.inAnimationSrcPath = null
        lastAnimInfo.inAnimationPackageId = null
        lastAnimInfo.inAnimationDurationUs = 0
        lastAnimInfo.inAnimationName = ""
        lastAnimInfo.isVipInResource = false
        lastAnimInfo.outAnimationDurationUs =
            min(lastAnimInfo.outAnimationDurationUs, originDurationUs - splitPositionUs)

        return BeatPosition(firstAnimInfo, lastAnimInfo)
    }

    /**
     * applyTo可以去update field
     */
    fun applyTo(videoClip: NvsVideoClip) {
        if (CommonUtils.isLevelEnabled(Log.INFO)) {
            val msg = "applyTo animationInfo=${this}"
            Log.i(TAG, msg)
            if (CommonUtils.debugEnabled) {
                LogHelper.i(TAG, msg)
            }
        }

        // A non-blank source path overrides any stored id: the package is installed and its id
        // replaces inAnimationPackageId, so applyTo changes this object.
        inAnimationSrcPath?.takeIf { it.isNotBlank() }?.let {
            inAnimationPackageId =
                NvsResourceInstaller.installVideoAnimation(it, true).first.toString()
        }

        outAnimationSrcPath?.takeIf { it.isNotBlank() }?.let {
            outAnimationPackageId =
                NvsResourceInstaller.installVideoAnimation(it, true).first.toString()
        }

        /**
         * 美摄的分段动画
         * 入场
         * Effect In 为0
         * Effect Out 为 inAnimation时长
         * 出场
         * Effect In 为 duration - outAnimation时长
         * Effect Out 为 duration
         */
        videoClip.run {
            // Both ranges are relative to the clip's length. Example: inPoint 0, outPoint
            // 5_000_000, in 1_000_000, out 1_500_000 gives Package 0..1_000_000 and Package2
            // 3_500_000..5_000_000; nothing is written when getAnimationFx returns null.
            val totalDuration = outPoint - inPoint
            ClipEffectHelper.getAnimationFx(this)?.let { fx ->
                fx.setStringVal("Package Id", inAnimationPackageId)
                fx.setFloatVal("Package Effect In", 0.0)
                fx.setFloatVal("Package Effect Out", inAnimationDurationUs.toDouble())
                fx.setStringVal("Package2 Id", outAnimationPackageId)
                fx.setFloatVal(
                    "Package2 Effect In",
                    (totalDuration - outAnimationDurationUs).toDouble()
                )
                fx.setFloatVal("Package2 Effect Out", totalDuration.toDouble())
                fx.setExprVar("amplitude", 1.0)
            }

        }
    }

    /**
     * At most one of hasComboInPackage and hasSimpleInPackage is true; both are false for a null
     * or blank id.
     */
    fun hasComboInPackage() = isComboAnimation && !inAnimationPackageId.isNullOrBlank()

    fun hasSimpleInPackage() = !isComboAnimation && !inAnimationPackageId.isNullOrBlank()


    fun hasOutPackage() = !outAnimationPackageId.isNullOrBlank()

    /** The export report's names: a plain in-animation package / a combo package / an out-animation package is set. */
    fun applyInPackage() = hasSimpleInPackage()

    fun applyComboPackage() = hasComboInPackage()

    fun applyOutPackage() = hasOutPackage()


    /**
     * Changes nothing unless the clip shrinks and the two animations no longer fit. A combo
     * in-animation then takes the whole new length, while simple ones are scaled by one Float
     * ratio and truncated. Example: in 600_000, out 900_000, new 1_000_000 gives ratio 2/3, in
     * 400_000, out 600_000.
     */
    fun fitToDuration(newDurationUs: Long, originDurationUs: Long) {
        if (newDurationUs >= originDurationUs) return
        val totalOriginAnimationDurationUs = inAnimationDurationUs + outAnimationDurationUs
        if (totalOriginAnimationDurationUs > newDurationUs) {
            if (hasComboInPackage()) {
                inAnimationDurationUs = min(totalOriginAnimationDurationUs, newDurationUs)
            } else {
                val durationRatio = newDurationUs.toFloat() / totalOriginAnimationDurationUs
                val newInAnimationDurationUs = (inAnimationDurationUs * durationRatio).toLong()
                val newOutAnimationDurationUs = (outAnimationDurationUs * durationRatio).toLong()
                // A duration is only rewritten for a slot holding a package id; the other keeps
                // its old value.
                if (hasSimpleInPackage()) {
                    inAnimationDurationUs = newInAnimationDurationUs
                }
                if (hasOutPackage()) {
                    outAnimationDurationUs = newOutAnimationDurationUs
                }
            }
        }
    }

    fun setComboAnimation() {
        isComboAnimation = true
    }


    override fun toString(): String {
        return "VideoAnimationInfo(" +
                "isComboAnimation=$isComboAnimation, " +
                "inAnimationSrcPath=$inAnimationSrcPath, " +
                "inAnimationName='$inAnimationName', " +
                "inAnimationPackageId=$inAnimationPackageId, " +
                "inAnimationDurationUs=$inAnimationDurationUs, " +
                "isVipInResource=$isVipInResource, " +
                "outAnimationSrcPath=$outAnimationSrcPath, " +
                "outAnimationName='$outAnimationName', " +
                "outAnimationPackageId=$outAnimationPackageId, " +
                "outAnimationDurationUs=$outAnimationDurationUs, " +
                "isVipOutResource=$isVipOutResource" +
                ")"
    }
}

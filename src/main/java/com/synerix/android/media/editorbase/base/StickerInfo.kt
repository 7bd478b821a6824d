/*
 * Holds a serializable snapshot of one animated timeline sticker. extractInfo reads the sticker's
 * display state from a NvsTimelineAnimatedSticker into the @JvmField fields, restore writes those
 * fields back onto a sticker, and copy makes an independent duplicate. The JsonFieldName keys give
 * each field its name in the saved form. Track, in and out points, and sticker type are not
 * touched by extractInfo or restore; they change only by direct assignment and are carried along
 * by copy and toString. Both extractInfo and restore check at runtime that they run on the main
 * thread.
 */
package com.synerix.android.media.editorbase.base

import android.graphics.PointF
import android.os.Looper
import com.meicam.sdk.NvsTimelineAnimatedSticker
import json.JsonFieldName

/**
 * Extends BaseInfo, which supplies the uuid that copy carries over to the duplicate.
 */
class StickerInfo : BaseInfo() {
    @JsonFieldName("track")
    @JvmField var track = 0

    @JsonFieldName("in_point_ms")
    @JvmField var inPointMs: Long = 0

    @JsonFieldName("out_point_ms")
    @JvmField var outPointMs: Long = 0

    @JsonFieldName("image_path")
    @JvmField var imagePath: String? = null

    @JsonFieldName("origin_image_path")
    @JvmField var originImagePath: String? = null

    @JsonFieldName("target_image_path")
    @JvmField var targetImagePath: String? = null

    /**
     * Defaults to "pic". Neither extractInfo nor restore changes it.
     */
    @JsonFieldName("sticker_type")
    @JvmField var type = "pic"

    @JsonFieldName("filter_mask")
    @JvmField var filterMask = false

    @JsonFieldName("filter_intensity")
    @JvmField var filterIntensity = 0f

    @JsonFieldName("regional")
    @JvmField var regional = false

    @JsonFieldName("ignore_background")
    @JvmField var ignoreBackground = false

    @JsonFieldName("inverse_region")
    @JvmField var inverseRegion = false

    /**
     * Held by reference. extractInfo stores whatever array the sticker returns, restore compares
     * it by contents, and only copy duplicates it.
     */
    @JsonFieldName("region")
    @JvmField var region: FloatArray? = null

    @JsonFieldName("regional_feather_width")
    @JvmField var regionalFeatherWidth = 0f

    @JsonFieldName("scale")
    @JvmField var scale = 0f

    @JsonFieldName("horizontal_flip")
    @JvmField var horizontalFlip = false

    @JsonFieldName("vertical_flip")
    @JvmField var verticalFlip = false

    @JsonFieldName("rotation_z")
    @JvmField var rotationZ = 0f

    /**
     * Held by reference as well. restore compares it to the sticker's value by x and y, and copy
     * builds a new PointF for it.
     */
    @JsonFieldName("translation")
    @JvmField var translation: PointF? = null

    @JsonFieldName("center_polar_angle")
    @JvmField var centerPolarAngle = 0f

    @JsonFieldName("center_azimuth_angle")
    @JvmField var centerAzimuthAngle = 0f

    @JsonFieldName("polar_angle_range")
    @JvmField var polarAngleRange = 0f

    @JsonFieldName("z_value")
    @JvmField var zValue = 0f

    @JsonFieldName("opacity")
    @JvmField var opacity = 0f

    @JsonFieldName("animated_sticker_animation_period")
    @JvmField var animatedStickerAnimationPeriod = 0

    @JsonFieldName("animated_sticker_in_animation_duration")
    @JvmField var animatedStickerInAnimationDuration = 0

    @JsonFieldName("animated_sticker_out_animation_duration")
    @JvmField var animatedStickerOutAnimationDuration = 0

    @JsonFieldName("is_vip")
    @JvmField var isVip: Boolean = false

    /**
     * The one path goes into imagePath, originImagePath and targetImagePath, so all three are
     * equal right after this call; a later change to one of them leaves the other two unchanged.
     */
    fun extractInfo(sticker: NvsTimelineAnimatedSticker, isVip: Boolean, imagePath: String?) {
        this.imagePath = imagePath
        originImagePath = imagePath
        targetImagePath = imagePath
        this.isVip = isVip
        // The three path fields and isVip are assigned before this check. A call from another
        // thread therefore throws IllegalStateException only after those four fields have already
        // changed.
        check(Thread.currentThread() == Looper.getMainLooper().thread) {
            "function extractInfo should be called in main thread"
        }
        // Each line from here copies one sticker property into the field of the same name.
        filterMask = sticker.filterMask
        filterIntensity = sticker.filterIntensity
        regional = sticker.regional
        ignoreBackground = sticker.ignoreBackground
        inverseRegion = sticker.inverseRegion
        region = sticker.region
        regionalFeatherWidth = sticker.regionalFeatherWidth
        scale = sticker.scale
        horizontalFlip = sticker.horizontalFlip
        verticalFlip = sticker.verticalFlip
        rotationZ = sticker.rotationZ
        translation = sticker.translation
        centerPolarAngle = sticker.centerPolarAngle
        centerAzimuthAngle = sticker.centerAzimuthAngle
        polarAngleRange = sticker.polarAngleRange
        zValue = sticker.zValue
        opacity = sticker.opacity
        animatedStickerAnimationPeriod = sticker.animatedStickerAnimationPeriod
        animatedStickerInAnimationDuration = sticker.animatedStickerInAnimationDuration
        animatedStickerOutAnimationDuration = sticker.animatedStickerOutAnimationDuration
    }

    fun getImagePath(): String? = imagePath

    fun getOriginImagePath(): String? = originImagePath

    fun getRotationZ(): Float = rotationZ

    fun getScale(): Float = scale

    fun getTargetImagePath(): String? = targetImagePath

    fun getInPointMs(): Long = inPointMs

    fun getOutPointMs(): Long = outPointMs

    fun getTrack(): Int = track

    fun getTranslation(): PointF? = translation

    fun isVip(): Boolean = isVip

    fun getType(): String = type

    fun getZValue(): Float = zValue


    override fun toString(): String {
        // region goes through contentToString so its values are printed instead of an array
        // identity, and translation uses PointF's own toString.
        return "StickerInfo(track=$track, inPointMs=$inPointMs, outPointMs=$outPointMs, imagePath=$imagePath, originImagePath=$originImagePath, targetImagePath=$targetImagePath, type='$type', filterMask=$filterMask, filterIntensity=$filterIntensity, regional=$regional, ignoreBackground=$ignoreBackground, inverseRegion=$inverseRegion, region=${region?.contentToString()}, regionalFeatherWidth=$regionalFeatherWidth, scale=$scale, horizontalFlip=$horizontalFlip, verticalFlip=$verticalFlip, rotationZ=$rotationZ, translation=$translation, centerPolarAngle=$centerPolarAngle, centerAzimuthAngle=$centerAzimuthAngle, polarAngleRange=$polarAngleRange, zValue=$zValue, opacity=$opacity, animatedStickerAnimationPeriod=$animatedStickerAnimationPeriod, animatedStickerInAnimationDuration=$animatedStickerInAnimationDuration, animatedStickerOutAnimationDuration=$animatedStickerOutAnimationDuration)"
    }

    /**
     * Each saved value is written onto the sticker only when the sticker's current value differs,
     * so properties that already match are never set again. For example, if only opacity went from
     * 1.0 to 0.5 since extractInfo, only the opacity setter runs.
     */
    fun restore(sticker: NvsTimelineAnimatedSticker) {
        // Throws IllegalStateException off the main thread before any sticker property is read or
        // written.
        check(Thread.currentThread() == Looper.getMainLooper().thread) {
            "function restore should be called in main thread"
        }
        if (sticker.filterMask != filterMask) {
            sticker.filterMask = filterMask
        }
        if (sticker.filterIntensity != filterIntensity) {
            sticker.filterIntensity = filterIntensity
        }
        if (sticker.regional != regional) {
            sticker.regional = regional
        }
        if (sticker.ignoreBackground != ignoreBackground) {
            sticker.ignoreBackground = ignoreBackground
        }
        if (sticker.inverseRegion != inverseRegion) {
            sticker.inverseRegion = inverseRegion
        }
        // The arrays are compared by contents. The nullable contentEquals treats two nulls as
        // equal and a null against a non-null array as different, so a null saved region is
        // written when the sticker currently has one.
        if (!sticker.region.contentEquals(region)) {
            sticker.region = region
        }
        if (sticker.regionalFeatherWidth != regionalFeatherWidth) {
            sticker.regionalFeatherWidth = regionalFeatherWidth
        }
        if (sticker.scale != scale) {
            sticker.scale = scale
        }
        if (sticker.horizontalFlip != horizontalFlip) {
            sticker.horizontalFlip = horizontalFlip
        }
        if (sticker.verticalFlip != verticalFlip) {
            sticker.verticalFlip = verticalFlip
        }
        if (sticker.rotationZ != rotationZ) {
            sticker.rotationZ = rotationZ
        }
        // Compares through PointF.equals, which matches on x and y values rather than identity. A
        // null on either side counts as different unless both are null.
        if (sticker.translation != translation) {
            sticker.translation = translation
        }
        if (sticker.centerPolarAngle != centerPolarAngle) {
            sticker.centerPolarAngle = centerPolarAngle
        }
        if (sticker.centerAzimuthAngle != centerAzimuthAngle) {
            sticker.centerAzimuthAngle = centerAzimuthAngle
        }
        if (sticker.polarAngleRange != polarAngleRange) {
            sticker.polarAngleRange = polarAngleRange
        }
        if (sticker.zValue != zValue) {
            sticker.zValue = zValue
        }
        if (sticker.opacity != opacity) {
            sticker.opacity = opacity
        }
        if (sticker.animatedStickerAnimationPeriod != animatedStickerAnimationPeriod) {
            sticker.animatedStickerAnimationPeriod = animatedStickerAnimationPeriod
        }
        if (sticker.animatedStickerInAnimationDuration != animatedStickerInAnimationDuration) {
            sticker.animatedStickerInAnimationDuration = animatedStickerInAnimationDuration
        }
        if (sticker.animatedStickerOutAnimationDuration != animatedStickerOutAnimationDuration) {
            sticker.animatedStickerOutAnimationDuration = animatedStickerOutAnimationDuration
        }
    }

    /**
     * Builds a new StickerInfo one field at a time, including uuid from BaseInfo. Strings and
     * primitives are shared as-is, while region and translation get new objects.
     */
    fun copy(): StickerInfo {
        val copy = StickerInfo().also { newInfo ->
            newInfo.uuid = uuid
            newInfo.track = track
            newInfo.inPointMs = inPointMs
            newInfo.outPointMs = outPointMs
            newInfo.imagePath = imagePath
            newInfo.originImagePath = originImagePath
            newInfo.targetImagePath = targetImagePath
            newInfo.type = type
            newInfo.filterMask = filterMask
            newInfo.filterIntensity = filterIntensity
            newInfo.regional = regional
            newInfo.ignoreBackground = ignoreBackground
            newInfo.inverseRegion = inverseRegion
            // copyOf gives the duplicate its own array, so changing one object's region values
            // leaves the other unchanged.
            newInfo.region = region?.copyOf()
            newInfo.regionalFeatherWidth = regionalFeatherWidth
            newInfo.scale = scale
            newInfo.horizontalFlip = horizontalFlip
            newInfo.verticalFlip = verticalFlip
            newInfo.rotationZ = rotationZ
            // A null translation is skipped, which leaves the new object's default null. Otherwise
            // a fresh PointF with the same x and y is made, so the two objects never share one
            // point.
            translation?.let {
                newInfo.translation = PointF(it.x, it.y)
            }
            newInfo.centerPolarAngle = centerPolarAngle
            newInfo.centerAzimuthAngle = centerAzimuthAngle
            newInfo.polarAngleRange = polarAngleRange
            newInfo.zValue = zValue
            newInfo.opacity = opacity
            newInfo.animatedStickerAnimationPeriod = animatedStickerAnimationPeriod
            newInfo.animatedStickerInAnimationDuration = animatedStickerInAnimationDuration
            newInfo.animatedStickerOutAnimationDuration = animatedStickerOutAnimationDuration
            newInfo.isVip = isVip
        }
        return copy
    }
}

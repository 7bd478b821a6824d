/*
 * Holds one optional keyframe adjustment for each image setting (fade, brightness, contrast and
 * the rest), stored under fixed JSON keys and copyable in depth. Entries start null, and only the
 * ensure functions create them. Callers reach an entry by its type string through
 * getAdjustForType, which creates a missing entry at NO_ADJUST_INTENSITY. The two validity checks
 * read entries without creating any, so calling getAdjustForType first turns a missing entry into
 * one that is present but not set. The type strings matched here are the same ones the ensure
 * functions write into adjustType.
 */
package com.synerix.android.media.editorbase.base

import app.filters.FilterNamesProvider
import com.google.gson.annotations.SerializedName
import copy.Copyable
import java.io.Serializable

/**
 * Every parameter defaults to null, so AdjustKeyframeGroupInfo() yields a group with no
 * adjustments; deepCopy builds on that empty group.
 */
class AdjustKeyframeGroupInfo(
    fadeAdjust: AdjustKeyframeInfo? = null,
    brightnessAdjust: AdjustKeyframeInfo? = null,
    contrastAdjust: AdjustKeyframeInfo? = null,
    highlightsAdjust: AdjustKeyframeInfo? = null,
    noiseAdjust: AdjustKeyframeInfo? = null,
    saturationAdjust: AdjustKeyframeInfo? = null,
    shadowAdjust: AdjustKeyframeInfo? = null,
    sharpenAdjust: AdjustKeyframeInfo? = null,
    temperatureAdjust: AdjustKeyframeInfo? = null,
    tintAdjust: AdjustKeyframeInfo? = null,
    vignetteAdjust: AdjustKeyframeInfo? = null
) : Serializable, Copyable<AdjustKeyframeGroupInfo> {

    /**
     * Saved JSON is matched by the SerializedName key, not by the property name, so renaming a key
     * stops existing data from loading into that field.
     */
    @SerializedName("fade_adjust")
    var fadeAdjust: AdjustKeyframeInfo? = fadeAdjust
        /**
         * The setter is private, so outside code changes an entry only through the ensure
         * functions or by mutating the AdjustKeyframeInfo they return.
         */
        private set

    @SerializedName("brightness_adjust")
    var brightnessAdjust: AdjustKeyframeInfo? = brightnessAdjust
        private set

    @SerializedName("contrast_adjust")
    var contrastAdjust: AdjustKeyframeInfo? = contrastAdjust
        private set

    @SerializedName("highlights_adjust")
    var highlightsAdjust: AdjustKeyframeInfo? = highlightsAdjust
        private set

    @SerializedName("noise_adjust")
    var noiseAdjust: AdjustKeyframeInfo? = noiseAdjust
        private set

    @SerializedName("saturation_adjust")
    var saturationAdjust: AdjustKeyframeInfo? = saturationAdjust
        private set

    /**
     * From here on the keys end in _intensity rather than _adjust, and they must stay as written
     * for stored JSON to keep matching these fields.
     */
    @SerializedName("shadow_intensity")
    var shadowAdjust: AdjustKeyframeInfo? = shadowAdjust
        private set

    @SerializedName("sharpen_intensity")
    var sharpenAdjust: AdjustKeyframeInfo? = sharpenAdjust
        private set

    @SerializedName("temperature_intensity")
    var temperatureAdjust: AdjustKeyframeInfo? = temperatureAdjust
        private set

    @SerializedName("tint_intensity")
    var tintAdjust: AdjustKeyframeInfo? = tintAdjust
        private set

    @SerializedName("vignette_intensity")
    var vignetteAdjust: AdjustKeyframeInfo? = vignetteAdjust
        private set


    /**
     * Replaces each entry of an empty group with that entry's own deepCopy, so editing the copy's
     * entries leaves this group untouched; null entries stay null.
     */
    override fun deepCopy(): AdjustKeyframeGroupInfo {
        return AdjustKeyframeGroupInfo().also {
            it.fadeAdjust = fadeAdjust?.deepCopy()
            it.brightnessAdjust = brightnessAdjust?.deepCopy()
            it.contrastAdjust = contrastAdjust?.deepCopy()
            it.highlightsAdjust = highlightsAdjust?.deepCopy()
            it.noiseAdjust = noiseAdjust?.deepCopy()
            it.saturationAdjust = saturationAdjust?.deepCopy()
            it.shadowAdjust = shadowAdjust?.deepCopy()
            it.sharpenAdjust = sharpenAdjust?.deepCopy()
            it.temperatureAdjust = temperatureAdjust?.deepCopy()
            it.tintAdjust = tintAdjust?.deepCopy()
            it.vignetteAdjust = vignetteAdjust?.deepCopy()
        }
    }

    //ensureAdjust
    fun ensureBrightnessAdjust(intensity: Float): AdjustKeyframeInfo {
        // The intensity argument is used only when the entry is created, and an existing entry
        // comes back unchanged; for example, ensureBrightnessAdjust(0.5f) on an entry already at
        // 0.2 returns it still at 0.2.
        if (brightnessAdjust == null) {
            brightnessAdjust = AdjustKeyframeInfo().apply {
                // adjustType gets the same string that getAdjustForType and the validity checks
                // match on, so isAdjustValid can pass once a real intensity is set.
                adjustType = "brightness"
                this.intensity = intensity
            }
        }
        // Non-null here, because either the entry was already set or the branch above just
        // assigned it.
        return brightnessAdjust!!
    }

    /**
     * Follows the same create-once pattern as ensureBrightnessAdjust; the ensure functions below
     * differ only in the field they fill and the type string they write.
     */
    fun ensureContrastAdjust(intensity: Float): AdjustKeyframeInfo {
        if (contrastAdjust == null) {
            contrastAdjust = AdjustKeyframeInfo().apply {
                adjustType = "contrast"
                this.intensity = intensity
            }
        }
        return contrastAdjust!!
    }

    fun ensureFadeAdjust(intensity: Float): AdjustKeyframeInfo {
        if (fadeAdjust == null) {
            fadeAdjust = AdjustKeyframeInfo().apply {
                adjustType = "fade"
                this.intensity = intensity
            }
        }
        return fadeAdjust!!
    }

    fun ensureHighlightsAdjust(intensity: Float): AdjustKeyframeInfo {
        if (highlightsAdjust == null) {
            highlightsAdjust = AdjustKeyframeInfo().apply {
                adjustType = "highlights"
                this.intensity = intensity
            }
        }
        return highlightsAdjust!!
    }

    fun ensureNoiseAdjust(intensity: Float): AdjustKeyframeInfo {
        if (noiseAdjust == null) {
            noiseAdjust = AdjustKeyframeInfo().apply {
                adjustType = "noise"
                this.intensity = intensity
            }
        }
        return noiseAdjust!!
    }

    fun ensureSaturationAdjust(intensity: Float): AdjustKeyframeInfo {
        if (saturationAdjust == null) {
            saturationAdjust = AdjustKeyframeInfo().apply {
                adjustType = "saturation"
                this.intensity = intensity
            }
        }
        return saturationAdjust!!
    }

    fun ensureShadowAdjust(intensity: Float): AdjustKeyframeInfo {
        if (shadowAdjust == null) {
            shadowAdjust = AdjustKeyframeInfo().apply {
                adjustType = "shadow"
                this.intensity = intensity
            }
        }
        return shadowAdjust!!
    }

    fun ensureSharpenAdjust(intensity: Float): AdjustKeyframeInfo {
        if (sharpenAdjust == null) {
            sharpenAdjust = AdjustKeyframeInfo().apply {
                adjustType = "sharpen"
                this.intensity = intensity
            }
        }
        return sharpenAdjust!!
    }

    fun ensureTemperatureAdjust(intensity: Float): AdjustKeyframeInfo {
        if (temperatureAdjust == null) {
            temperatureAdjust = AdjustKeyframeInfo().apply {
                adjustType = "temperature"
                this.intensity = intensity
            }
        }
        return temperatureAdjust!!
    }

    fun ensureTintAdjust(intensity: Float): AdjustKeyframeInfo {
        if (tintAdjust == null) {
            tintAdjust = AdjustKeyframeInfo().apply {
                adjustType = "tint"
                this.intensity = intensity
            }
        }
        return tintAdjust!!
    }

    fun ensureVignetteAdjust(intensity: Float): AdjustKeyframeInfo {
        if (vignetteAdjust == null) {
            vignetteAdjust = AdjustKeyframeInfo().apply {
                adjustType = "vignette"
                this.intensity = intensity
            }
        }
        return vignetteAdjust!!
    }

    /**
     * Creates a missing entry with intensity NO_ADJUST_INTENSITY, so even a plain read through
     * this function changes the group. For example, getAdjustForType("tint") on an empty group
     * leaves tintAdjust non-null at -1.1f, and isIntensityValid("tint") is still false. Matching
     * is case-sensitive, and an unknown string returns null without changing anything.
     */
    fun getAdjustForType(type: String): AdjustKeyframeInfo? {
        return when (type) {
            "brightness" -> ensureBrightnessAdjust(NO_ADJUST_INTENSITY)
            "temperature" -> ensureTemperatureAdjust(NO_ADJUST_INTENSITY)
            "shadow" -> ensureShadowAdjust(NO_ADJUST_INTENSITY)
            "sharpen" -> ensureSharpenAdjust(NO_ADJUST_INTENSITY)
            "noise" -> ensureNoiseAdjust(NO_ADJUST_INTENSITY)
            "vignette" -> ensureVignetteAdjust(NO_ADJUST_INTENSITY)
            "contrast" -> ensureContrastAdjust(NO_ADJUST_INTENSITY)
            "saturation" -> ensureSaturationAdjust(NO_ADJUST_INTENSITY)
            "tint" -> ensureTintAdjust(NO_ADJUST_INTENSITY)
            "fade" -> ensureFadeAdjust(NO_ADJUST_INTENSITY)
            "highlights" -> ensureHighlightsAdjust(NO_ADJUST_INTENSITY)
            else -> null
        }
    }

    /**
     * Reads without creating entries. It returns false for a missing entry, an unknown type, an
     * intensity equal to NO_ADJUST_INTENSITY, or an intensity of exactly 1e-05f.
     */
    fun isIntensityValid(type: String): Boolean {
        return when (type) {
            "brightness" -> brightnessAdjust?.isValidIntensity() == true
            "contrast" -> contrastAdjust?.isValidIntensity() == true
            "fade" -> fadeAdjust?.isValidIntensity() == true
            "highlights" -> highlightsAdjust?.isValidIntensity() == true
            "noise" -> noiseAdjust?.isValidIntensity() == true
            "saturation" -> saturationAdjust?.isValidIntensity() == true
            "shadow" -> shadowAdjust?.isValidIntensity() == true
            "sharpen" -> sharpenAdjust?.isValidIntensity() == true
            "temperature" -> temperatureAdjust?.isValidIntensity() == true
            "tint" -> tintAdjust?.isValidIntensity() == true
            "vignette" -> vignetteAdjust?.isValidIntensity() == true

            else -> false
        }
    }

    /**
     * Unlike isIntensityValid, accepts an intensity of 1e-05f but also needs a non-empty
     * adjustType. Entries made by the ensure functions always have one, while an entry
     * deserialized without adjust_type or built with the default constructor does not.
     */
    fun isAdjustValid(type: String): Boolean {
        return when (type) {
            "brightness" -> brightnessAdjust?.isValidAdjust() == true
            "contrast" -> contrastAdjust?.isValidAdjust() == true
            "fade" -> fadeAdjust?.isValidAdjust() == true
            "highlights" -> highlightsAdjust?.isValidAdjust() == true
            "noise" -> noiseAdjust?.isValidAdjust() == true
            "saturation" -> saturationAdjust?.isValidAdjust() == true
            "shadow" -> shadowAdjust?.isValidAdjust() == true
            "sharpen" -> sharpenAdjust?.isValidAdjust() == true
            "temperature" -> temperatureAdjust?.isValidAdjust() == true
            "tint" -> tintAdjust?.isValidAdjust() == true
            "vignette" -> vignetteAdjust?.isValidAdjust() == true

            else -> false
        }
    }

    companion object {
        // Intensity value that marks an adjustment as not set
        const val NO_ADJUST_INTENSITY = -1.1f

        /**
         * A static-style entry point for callers that hold a group; it has the same
         * create-if-missing effect as the member function.
         */
        fun getAdjustForType(
            adjustKeyframeGroupInfo: AdjustKeyframeGroupInfo,
            adjustType: String
        ): AdjustKeyframeInfo? = adjustKeyframeGroupInfo.getAdjustForType(adjustType)

        @JvmField val LAZY_DEFAULT: Lazy<List<String>> = lazy(FilterNamesProvider)
    }
}

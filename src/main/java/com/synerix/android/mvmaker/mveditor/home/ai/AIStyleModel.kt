/*
 * Describes one AI style: its name, cover image, level and the generation settings (prompt,
 * negative prompt, adapter, composition and guidance scales, strength, step count, seed) sent with
 * a request. Gson fills the fields, and the SerializedName annotations map the snake_case JSON
 * keys onto the camelCase fields. It implements Serializable, so a style can be written out with
 * Java serialization. Equality, hashing and toString all cover the same thirteen fields.
 */
package com.synerix.android.mvmaker.mveditor.home.ai

import java.io.Serializable
import com.google.gson.annotations.SerializedName

class AIStyleModel @JvmOverloads constructor(
    val id: String = "",

    @field:SerializedName("coverUrl")
    val coverURL: String = "",

    @field:SerializedName("style_name")
    val styleName: String = "",
    val level: Int = 10,

    private val prompt: String = "",

    @field:SerializedName("negative_prompt")
    private val negativePrompt: String = "",

    @field:SerializedName("ip_adapter_scale")
    private val ipAdapterScale: Float = 0.7f,

    @field:SerializedName("composition_scale")
    private val compositionScale: Float = 0.7f,

    @field:SerializedName("guidance_scale")
    private val guidanceScale: Float = 7.5f,

    private val strength: Float = 0.9f,

    @field:SerializedName("num_steps")
    private val numSteps: Int = 30,

    private val seed: Int = 2024,

    val version: Int = 1,
) : Serializable {

    /**
     * Key built from the style name alone, so two styles with the same name share it; for example,
     * styleName "film" gives "allStyle_film".
     */
    val allStyleKey: String
        get() = "allStyle_$styleName"

    /** [coverURL] under the name the style lists read (JSON "coverUrl"). */
    val coverUrl: String
        get() = coverURL

    /**
     * Floats are compared with compareTo, not ==, so NaN matches NaN and 0.0f differs from -0.0f;
     * this keeps equals consistent with Float.hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AIStyleModel) return false

        return id == other.id &&
                coverURL == other.coverURL &&
                styleName == other.styleName &&
                level == other.level &&
                prompt == other.prompt &&
                negativePrompt == other.negativePrompt &&
                ipAdapterScale.compareTo(other.ipAdapterScale) == 0 &&
                compositionScale.compareTo(other.compositionScale) == 0 &&
                guidanceScale.compareTo(other.guidanceScale) == 0 &&
                strength.compareTo(other.strength) == 0 &&
                numSteps == other.numSteps &&
                seed == other.seed &&
                version == other.version
    }

    /**
     * Mixes the same fields in the same order as equals with the usual 31 multiplier, so a field
     * added to one of the two methods must be added to the other.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + coverURL.hashCode()
        result = 31 * result + styleName.hashCode()
        result = 31 * result + level
        result = 31 * result + prompt.hashCode()
        result = 31 * result + negativePrompt.hashCode()
        result = 31 * result + ipAdapterScale.hashCode()
        result = 31 * result + compositionScale.hashCode()
        result = 31 * result + guidanceScale.hashCode()
        result = 31 * result + strength.hashCode()
        result = 31 * result + numSteps
        result = 31 * result + seed
        result = 31 * result + version
        return result
    }

    /**
     * Prints the private prompt and tuning fields too.
     */
    override fun toString(): String {
        return "AIStyleModel(id=$id, coverURL=$coverURL, styleName=$styleName, level=$level, prompt=$prompt, negativePrompt=$negativePrompt, ipAdapterScale=$ipAdapterScale, compositionScale=$compositionScale, guidanceScale=$guidanceScale, strength=$strength, numSteps=$numSteps, seed=$seed, version=$version)"
    }
}

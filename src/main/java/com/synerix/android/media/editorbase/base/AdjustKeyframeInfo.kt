/*
 * Holds one adjustment's keyframe intensity and type string, defaulting to the not-set intensity
 * and an empty type, with two checks that tell set entries from placeholders.
 */
package com.synerix.android.media.editorbase.base

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import copy.Copyable
import java.io.Serializable

class AdjustKeyframeInfo(
    intensity: Float = AdjustKeyframeGroupInfo.NO_ADJUST_INTENSITY,
    adjustType: String = ""
) : Serializable,
    Copyable<AdjustKeyframeInfo> {

    override fun deepCopy(): AdjustKeyframeInfo {
        return AdjustKeyframeInfo().also {
            it.adjustType = adjustType
            it.intensity = intensity
        }
    }

    @SerializedName("intensity")
    var intensity: Float = intensity

    /** The intensity, under the name the keyframe writers read it by. */
    val value: Float get() = intensity

    @SerializedName("adjust_type")
    var adjustType: String = adjustType


    fun isValidIntensity(): Boolean {
        // Rejects an intensity of exactly 1e-05f as well as the not-set value; isValidAdjust does
        // not reject 1e-05f.
        return intensity != AdjustKeyframeGroupInfo.NO_ADJUST_INTENSITY
                && intensity != 1e-05f
    }

    fun isValidAdjust() =
        intensity != AdjustKeyframeGroupInfo.NO_ADJUST_INTENSITY && TextUtils.isEmpty(
            adjustType
        ).not()

}

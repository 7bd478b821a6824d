package com.synerix.android.media.editorbase.meishe.util

import com.meicam.sdk.NvsAudioFx
import com.synerix.android.media.editorbase.base.KeyframeInfo

/** The audio controller's names for the volume keyframe steps of [EffectMaskUtils]. */
object VolumeFxUtils {
    /** Removes every volume keyframe from the clip's volume fx. */
    @JvmStatic
    fun clearKeyframes(fx: NvsAudioFx) = EffectMaskUtils.removeVolumeKeyframes(fx)

    /** Sets one volume keyframe at its time plus [offsetUs]. */
    @JvmStatic
    fun addKeyframe(fx: NvsAudioFx, keyframe: KeyframeInfo, offsetUs: Long) =
        EffectMaskUtils.applyVolumeKeyframe(fx, keyframe, offsetUs)
}

package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle

/**
 * The edit tools' analytics parameters under the name some callers use: the VARIANT_n are
 * AnalyticsBundleSetter's; the mute button's two events say whether this is a first run and that
 * the volume changed.
 */
object EventNames {
    @JvmField val VARIANT_0: (Bundle) -> Unit = AnalyticsBundleSetter.VARIANT_0
    @JvmField val VARIANT_2: (Bundle) -> Unit = AnalyticsBundleSetter.VARIANT_2
    @JvmField val VARIANT_3: (Bundle) -> Unit = AnalyticsBundleSetter.VARIANT_3
    @JvmField val VARIANT_8: (Bundle) -> Unit = AnalyticsBundleSetter.VARIANT_8
    @JvmField val VARIANT_20: (Bundle) -> Unit = AnalyticsBundleSetter.VARIANT_20
    @JvmField val VARIANT_21: (Bundle) -> Unit = AnalyticsBundleSetter.VARIANT_21
    @JvmField val VARIANT_22: (Bundle) -> Unit = AnalyticsBundleSetter.VARIANT_22
    @JvmField val VARIANT_24: (Bundle) -> Unit = AnalyticsBundleSetter.VARIANT_24
    @JvmField val VARIANT_25: (Bundle) -> Unit = AnalyticsBundleSetter.VARIANT_25

    /** ve_3_10_video_mute_tap */
    @JvmField val MUTE_TAP_PARAMS: (Bundle) -> Unit = EditEventLogger.FirstLaunch

    /** ve_3_4_video_volume_change after the mute button */
    @JvmField val VOLUME_CHANGE_PARAMS: (Bundle) -> Unit = EditEventLogger.VolumeType
}

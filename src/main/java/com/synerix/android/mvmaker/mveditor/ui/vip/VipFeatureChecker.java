package com.synerix.android.mvmaker.mveditor.ui.vip;

import com.meicam.sdk.NvsTimeline;

/**
 * Brings a timeline in line with the user's VIP state after a purchase screen: the watermark is
 * put back for users who must export with one and removed for those who may not
 * (WatermarkHelper.addWatermark does both).
 */
public final class VipFeatureChecker {
    private VipFeatureChecker() {
    }

    public static void check(NvsTimeline timeline) {
        if (timeline == null) {
            return;
        }
        WatermarkHelper.addWatermark(timeline);
    }
}

package com.synerix.android.mvmaker.mveditor.iap.center;

import android.content.SharedPreferences;

import com.synerix.android.mvmaker.base.AppSettings;

import og.o_2;

public final class VipStatTracker {
    /**
     * This is only ever set to true, never reset.
     */
    public static boolean statRecorded;
    public static final o_2 vipStatPrefs = oj.b_2.T1(VipCenterItemsProvider.prefsProvider);

    /**
     * Only VIP users are counted. Other calls write nothing and leave statRecorded unchanged.
     */
    public static void recordAdSkipped() {
        AppSettings appSettings = AppSettings.INSTANCE;
        if (!AppSettings.isVipUser()) {
            return;
        }
        o_2 lazy = vipStatPrefs;
        // A missing key starts at 13, so the first recorded skip stores 14.
        int skipped = ((SharedPreferences) lazy.getValue()).getInt("ads_skipped", 13);
        SharedPreferences sharedPreferences = (SharedPreferences) lazy.getValue();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("ads_skipped", skipped + 1);
        editor.apply();
        statRecorded = true;
    }

    /**
     * Opening a project in the editor: for VIP users it is one more project without the
     * watermark, counted under "watermark_removed" as recordWatermarkRemoved does.
     */
    public static void updateWatermarkPackElement() {
        recordWatermarkRemoved(1);
    }

    /** A finished export: for VIP users one more video saved without the watermark. */
    public static void trackExportSuccess() {
        recordWatermarkRemoved(1);
    }

    public static void recordWatermarkRemoved(int count) {
        AppSettings appSettings = AppSettings.INSTANCE;
        if (!AppSettings.isVipUser()) {
            return;
        }
        o_2 lazy = vipStatPrefs;
        // A missing key starts at 1, so a first call with count 2 stores 3.
        int removed = ((SharedPreferences) lazy.getValue()).getInt("watermark_removed", 1);
        SharedPreferences sharedPreferences = (SharedPreferences) lazy.getValue();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("watermark_removed", removed + count);
        editor.apply();
        statRecorded = true;
    }
}

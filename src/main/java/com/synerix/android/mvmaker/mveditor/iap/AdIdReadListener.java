/*
 * Adjust callback that stores a newly read advertising id: a non-empty id that differs from the
 * one saved under "ad_id" is written to the config settings and the app preferences, then logged.
 * Repeated calls with the same id do nothing.
 */
package com.synerix.android.mvmaker.mveditor.iap;

import android.content.SharedPreferences;
import android.util.Log;

import com.adjust.sdk.OnAdidReadListener;
import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.mvmaker.base.AppPrefs;
import kotlin.jvm.internal.Intrinsics;

import config.ConfigSettings;

import og.o_2;

import app.util.CommonUtils;

public final class AdIdReadListener implements OnAdidReadListener {
    public final ConfigSettings configSettings;

    public AdIdReadListener(ConfigSettings configSettings) {
        this.configSettings = configSettings;
    }

    @Override // com.adjust.sdk.OnAdidReadListener
    public final void onAdidRead(String adid) {
        // A null id becomes empty, so the length check below rejects both.
        String adId = adid == null ? "" : adid;
        if (adId.length() > 0) {
            kotlin.Lazy prefsLazy = AppPrefs.lazy;
            String savedAdId = "";
            // A missing or null stored value counts as empty, so the first non-empty id always
            // differs from it and is saved.
            String string = AppPrefs.getAppPrefs().getString("ad_id", "");
            if (string != null) {
                savedAdId = string;
            }
            if (!Intrinsics.areEqual(adId, savedAdId)) {
                this.configSettings.adId = adId;
                SharedPreferences appPrefs = AppPrefs.getAppPrefs();
                SharedPreferences.Editor editor = appPrefs.edit();
                editor.putString("ad_id", adId);
                editor.apply();
                // Logs only at level 4; LogHelper also gets the line when debugEnabled is set.
                if (CommonUtils.isLevelEnabled(4)) {
                    String message = "adId: ".concat(adId);
                    Log.i("IapManager", message);
                    if (CommonUtils.debugEnabled) {
                        LogHelper.info("IapManager", message);
                    }
                }
            }
        }
    }
}

/*
 * Handles the consent form closing: it logs any form error and the calling thread, then reads the
 * app's UMP ConsentInformation. When ads may be requested it sets AdLoader2.umpReady. On every
 * dismissal it publishes whether privacy options must be offered through
 * ConsentUtil.privacyOptionsRequired. A dismissal that carries an error still runs these checks,
 * so the published value follows the stored consent state either way.
 */
package com.synerix.android.mvmaker.mveditor.util;

import android.util.Log;

import app.util.CommonUtils;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.mvmaker.base.ad.AdLoader2;
import com.synerix.android.mvmaker.mveditor.App;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    @Override
    public final void onConsentFormDismissed(FormError error) {
        // error is non-null only when the form failed. Its code and message are logged at level 5
        // and also sent to LogHelper when debugEnabled is set.
        if (error != null && CommonUtils.isLevelEnabled(5)) {
            String message = String.format("show consent %s: %s",
                    Arrays.copyOf(new Object[]{Integer.valueOf(error.getErrorCode()), error.getMessage()}, 2));
            Intrinsics.checkNotNullExpressionValue(message, "format(...)");
            Log.w("TermUtil", message);
            if (CommonUtils.debugEnabled) {
                LogHelper.warn("TermUtil", message);
            }
        }
        if (CommonUtils.isLevelEnabled(4)) {
            String message = coil.fetch.d_2.k("method->showConsentDialog thread: ", Thread.currentThread().getName(),
                    "TermUtil");
            if (CommonUtils.debugEnabled) {
                LogHelper.info("TermUtil", message);
            }
        }
        App app = App.instance;
        // The state is read from UMP's app-wide ConsentInformation rather than from the form, so
        // it reflects what the form just stored.
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(coil.request.p_2.c());
        boolean canRequestAds = consentInformation.canRequestAds();
        boolean yes = true;
        if (canRequestAds) {
            if (CommonUtils.isLevelEnabled(4)) {
                Log.i("TermUtil", "consent is ok in callback");
                if (CommonUtils.debugEnabled) {
                    LogHelper.info("TermUtil", "consent is ok in callback");
                }
            }
            // This listener only ever sets umpReady to true. A dismissal without ad consent leaves
            // it as it was.
            AdLoader2.umpReady = true;
        }
        // REQUIRED maps to true and any other status, including an unknown one, maps to false.
        boolean privacyOptionsRequired = consentInformation.getPrivacyOptionsRequirementStatus()
                != ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED ? false : yes;
        ConsentUtil.privacyOptionsRequired.i(privacyOptionsRequired);
    }
}

/*
 * Runs as a suspend function value. It fetches consent info through the weak activity reference
 * and stores whether ads may be requested in AdLoader2.umpReady. When
 * CommonUtils.isLevelEnabled(4) holds, it logs the result, and it also writes to LogHelper if
 * CommonUtils.debugEnabled is set.
 */
package com.synerix.android.mvmaker.mveditor

import android.app.Activity
import android.util.Log
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.mvmaker.base.ad.AdLoader2
import com.synerix.android.mvmaker.mveditor.util.ConsentUtil
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import app.util.CommonUtils

class CheckRequestAdTask(private val activityRef: WeakReference<Activity>) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val consentInfo = ConsentUtil.requestConsentInfo(activityRef)
        // A null consent result counts as not allowed, so umpReady becomes false rather than
        // staying unchanged.
        val canRequest = consentInfo?.canRequestAds() ?: false
        AdLoader2.umpReady = canRequest
        if (CommonUtils.isLevelEnabled(4)) {
            val streamId = consentInfo?.consentStatus
            val msg = "method->checkRequestAd canRequestAds: $canRequest status: $streamId"
            Log.i("LaunchActivity", msg)
            if (CommonUtils.debugEnabled) {
                LogHelper.info("LaunchActivity", msg)
            }
        }
    }
}

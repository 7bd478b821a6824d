/*
 * After a one-second pause, finishes the launch screen if ActivityAdCounter reports no started
 * activity, otherwise marks it navigated and opens the purchase screen with "launch" extras.
 */
package com.synerix.android.mvmaker.mveditor

import android.content.Intent
import com.synerix.android.mvmaker.base.ad.ActivityAdCounter
import com.synerix.android.mvmaker.mveditor.iap.ui.IapItemV1Activity
import kotlinx.coroutines.delay

suspend fun LaunchActivity.launchIapRouteCoroutine() {
    delay(1000L)
    if (!ActivityAdCounter.hasStartedActivity()) {
        finish()
    } else {
        isNavigatedToHome = true
        val intent = Intent(this, IapItemV1Activity::class.java)
            .putExtra("entrance", "launch")
            .putExtra("type", "launch")
            .putExtra("channel", "launch")
        startHomeActivity(intent)
    }
}

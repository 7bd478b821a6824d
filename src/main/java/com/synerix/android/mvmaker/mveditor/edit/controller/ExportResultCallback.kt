/*
 * Handles the result of an activity launched from the live window controller, with the type chosen
 * at construction selecting one of two flows. Type 0, the one the export launcher uses, may show
 * an ad before it runs a deferred task, and that task exists only when the result is RESULT_OK.
 * Any other type uses pro status and the result extras to decide whether to resume the pending
 * export or fall back to exportByType.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.synerix.android.mvmaker.base.AdGate
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.base.ad.AdEventHandler
import com.synerix.android.mvmaker.base.ad.AdShowController
import kotlin.jvm.internal.Ref

class ExportResultCallback(val owner: LiveWindowViewController, val type: Int) :
    ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (type) {
            0 -> {
                // The same holder is passed to the ad callback below, so both refer to one pending
                // task; it stays null unless the result is RESULT_OK.
                val deferredTask = Ref.ObjectRef<Runnable>().apply {
                    if (result.resultCode == Activity.RESULT_OK) {
                        element = DeferredTaskRunnable(owner, 1)
                    }
                }
                val placement = result.data?.getStringExtra("ad_placement")
                // An ad is tried only when the placement is not blank and
                // AdGate.isInterstitialBlocked() returns true; otherwise control falls through to
                // the direct run.
                if (placement != null && !placement.isBlank() && AdGate.isInterstitialBlocked()) {
                    val ad = AdShowController(owner.activity, listOf(placement), listOf(0)).selectAd(true)
                    if (ad != null) {
                        ad.callback = AdEventHandler(1, deferredTask, owner)
                        // The task is also posted with a 1200 ms delay, before the ad is shown.
                        deferredTask.element?.let { runnable ->
                            owner.handler.postDelayed(runnable, 1200)
                        }
                        ad.show(owner.activity)
                        return
                    }
                }
                // No ad was shown: run the pending task right away
                deferredTask.element?.run()
            }
            else -> {
                when {
                    // Branches are checked in order, so a pro user whose result also carries
                    // no_vip_feature takes this branch and has isProExport cleared; a null
                    // pendingExportParam does nothing.
                    AppSettings.isPro() || result.data?.getBooleanExtra("ad_unlock", false) == true || AppSettings.isAdsRemoved() -> {
                        owner.pendingExportParam?.let {
                            it.isProExport = false
                            owner.startExport(it)
                        }
                    }
                    result.data?.getBooleanExtra("no_vip_feature", false) == true -> {
                        owner.pendingExportParam?.let {
                            owner.startExport(it)
                        }
                    }
                    else -> owner.exportByType()
                }
            }
        }
    }
}

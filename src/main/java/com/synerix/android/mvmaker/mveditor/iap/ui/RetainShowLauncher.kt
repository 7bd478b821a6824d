/*
 * Registers an activity-result launcher under the key "iap_retain_show", sending results to an
 * IapResultListener built with the activity and 1.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui

import androidx.activity.result.ActivityResultLauncher

class RetainShowLauncher(
    private val activity: IapBaseActivity,
) : () -> ActivityResultLauncher<*> {
    override fun invoke(): ActivityResultLauncher<*> =
        activity.activityResultRegistry.register(
            "iap_retain_show",
            d.d_2(),
            IapResultListener(activity, 1)
        )
}

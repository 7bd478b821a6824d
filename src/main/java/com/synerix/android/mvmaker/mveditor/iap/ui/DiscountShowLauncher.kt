/*
 * Registers an activity-result launcher under the key "iap_discount_show", sending results to an
 * IapResultListener built with the activity and 0.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui

import androidx.activity.result.ActivityResultLauncher

class DiscountShowLauncher(
    private val activity: IapBaseActivity,
) : () -> ActivityResultLauncher<*> {
    override fun invoke(): ActivityResultLauncher<*> =
        activity.activityResultRegistry.register(
            "iap_discount_show",
            d.d_2(),
            IapResultListener(activity, 0)
        )
}

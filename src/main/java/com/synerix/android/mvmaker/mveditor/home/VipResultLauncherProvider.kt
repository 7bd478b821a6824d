/*
 * Registers a start-activity-for-result launcher under the "vip_center" key and routes each result
 * to a HomeActivityResultCallback built with the activity and 1.
 */
package com.synerix.android.mvmaker.mveditor.home

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as ResultContract

internal class VipResultLauncherProvider(val activity: HomeActivity) : () -> Any {
    override fun invoke(): Any {
        return activity.activityResultRegistry.register("vip_center", ResultContract()) { HomeActivityResultCallback(activity, 1).e(it) }
    }
}

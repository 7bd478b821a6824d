package com.synerix.android.mvmaker.mveditor.home

import app.result.ResultContract

internal class VipResultLauncherProvider(val activity: HomeActivity) : () -> Any {
    override fun invoke(): Any {
        // Registered under key "vip_center". HomeActivityCallback receives the results.
        return activity.resultRegistry.register("vip_center", ResultContract(), HomeActivityCallback(activity, 1))
    }
}

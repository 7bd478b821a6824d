package com.synerix.android.mvmaker.mveditor.iap.center

import com.bumptech.glide.Glide

class ActivityGlideProvider(private val activity: VipCenterActivity) : () -> com.bumptech.glide.RequestManager {
    /**
     * Returns Glide's RequestManager for the VipCenterActivity given at construction (the
     * VIP center's effect cards load their previews with it).
     */
    override fun invoke() = Glide.with(activity)
}

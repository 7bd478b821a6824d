package com.synerix.android.mvmaker.mveditor.iap.center

import com.bumptech.glide.b_2

class ActivityGlideProvider(private val activity: VipCenterActivity) : () -> com.bumptech.glide.RequestManager {
    /**
     * Returns the RequestManager of b_2.g for the VipCenterActivity given at construction (the
     * VIP center's effect cards load their previews with it).
     */
    override fun invoke() = b_2.g(activity).manager
}

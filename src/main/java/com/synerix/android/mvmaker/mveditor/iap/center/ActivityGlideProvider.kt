package com.synerix.android.mvmaker.mveditor.iap.center

import com.bumptech.glide.b_2

class ActivityGlideProvider(private val activity: VipCenterActivity) : () -> com.bumptech.glide.n_2 {
    /**
     * Returns b_2.g for the VipCenterActivity given at construction.
     */
    override fun invoke() = b_2.g(activity)
}

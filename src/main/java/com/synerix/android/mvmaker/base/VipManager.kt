package com.synerix.android.mvmaker.base

/** VIP as AppSettings answers it. */
object VipManager {
    @JvmStatic
    fun isVip(): Boolean = AppSettings.isVip()
}

package com.synerix.android.mvmaker.base

/** Whether placement ads may load: not for ad-free users. */
object AdSwitch {
    @JvmStatic
    fun isAdEnabled(): Boolean = !AppSettings.isAdFree()
}

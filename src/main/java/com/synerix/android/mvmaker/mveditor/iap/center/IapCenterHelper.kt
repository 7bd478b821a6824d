package com.synerix.android.mvmaker.mveditor.iap.center

/**
 * Where the user entered the purchase flow from (1: using a template); 0 when unset. reset()
 * clears it before a new flow starts.
 */
object IapCenterHelper {
    @JvmStatic
    var entranceCode: Int = 0
        private set

    @JvmStatic
    fun setEntrance(entrance: Int) {
        entranceCode = entrance
    }

    @JvmStatic
    fun reset() {
        entranceCode = 0
    }
}

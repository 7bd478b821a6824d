package com.synerix.android.mvmaker.base

/** The time of the last interstitial, kept by AdGate (its show-interval check reads it). */
object AdDisplayState {
    @JvmStatic
    var lastInterstitialTime: Long
        get() = AdGate.lastInterstitialTime
        set(value) {
            AdGate.lastInterstitialTime = value
        }
}

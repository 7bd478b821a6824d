package com.synerix.android.mvmaker.mveditor.reward

import com.synerix.android.mvmaker.mveditor.iap.ui.IapBaseActivity

/** Follows the premium states (the reward offer's purchase set-up, as the paywalls do at creation). */
fun IapBaseActivity.initIap() = observeLiveData()

/** Sends the offer's show events (IapBaseActivity.logVipShow). */
fun IapBaseActivity.shouldLogShow() = logVipShow()

package com.synerix.android.mvmaker.mveditor.edit.animation

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.google.common.base.m_2
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.reward.RewardParam
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The banner that tells a user without VIP that a paid feature (rewardInfo) is in use on a page
 * (pageName); tapping it opens the purchase screen (PaidBannerClickAction). It shows for three
 * seconds after each update. VIP users never see it.
 */
open class PaidBannerController(
    val activity: FragmentActivity,
    val pageName: String,
    val bannerView: View?,
) {
    var rewardInfo: RewardParam? = null
    @JvmField var isShowing = false
    /** Set while the hide animation runs (ViewAnimationListener clears it at its end). */
    @JvmField var isHiding = false
    private var hideJob: Job? = null

    /** Shows the banner for the current rewardInfo (or hides it when there is none or VIP). */
    open fun updateBanner() {
        hideJob?.cancel()
        if (rewardInfo == null || AppSettings.isVip()) {
            hideBanner()
            return
        }
        if (!isShowing) {
            m_2.l0("ve_vip_paidbanner_show", BannerEventLoggerA(this))
        }
        isShowing = true
        bannerView?.visibility = View.VISIBLE
        hideJob = activity.lifecycleScope.launch { hideAfterDelay() }
    }

    open fun hideBanner() {
        isShowing = false
        bannerView?.visibility = View.GONE
    }
}

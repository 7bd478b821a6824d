/*
 * Wraps one AdView for a banner slot. The init block sets up the view, and it runs after every
 * property initializer above it, so adView, extras and loaded already exist. The pause, resume and
 * destroy calls pass through to the view, logging first when verbose level 5 is on, and showBanner
 * moves the view into a given layout. isReady reports loaded, which starts false.
 */
package com.synerix.android.admob.ad

import android.app.Activity
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import app.util.CommonUtils
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import android.widget.FrameLayout

class AdmobBannerAd(@JvmField val activity: Activity, @JvmField val unitId: String?, size: AdSize?) :
    AdmobBaseAd() {
    @JvmField val adView = AdView(activity)
    @JvmField val extras = Bundle().apply {
        putString("unit_id", unitId)
    }
    
    override fun getAdType(): Int = 4

    override fun getAd(): String? = unitId

    override fun isReady(): Boolean = loaded

    @JvmField var placement: String? = null
    @JvmField var loaded = false

    override fun onDestroy() {
        if (CommonUtils.isVerboseLevel(5)) {
            com.mbridge.msdk.dycreator.baseview.a_2.y(
                StringBuilder("onDestroy ").append(placement).append(' '), unitId, "AdAdmobBanner"
            )
        }
        adView.destroy()
    }

    override fun onPause() {
        if (CommonUtils.isVerboseLevel(5)) {
            com.mbridge.msdk.dycreator.baseview.a_2.y(
                StringBuilder("onPause ").append(placement).append(' '), unitId, "AdAdmobBanner"
            )
        }
        adView.pause()
    }

    override fun onResume() {
        if (CommonUtils.isVerboseLevel(5)) {
            com.mbridge.msdk.dycreator.baseview.a_2.y(
                StringBuilder("onResume ").append(placement).append(' '), unitId, "AdAdmobBanner"
            )
        }
        adView.resume()
    }

    override fun load() {
        // Returns without a new request while one is still in flight, so repeated load calls do
        // not overlap.
        if (adView.isLoading) {
            if (CommonUtils.isVerboseLevel(5)) {
                com.mbridge.msdk.dycreator.baseview.a_2.y(
                    StringBuilder("isLoading ").append(placement).append(' '), unitId, "AdAdmobBanner"
                )
            }
            return
        }
        adView.loadAd(AdRequest.Builder().build())
    }

    /**
     * Stores the placement name; a null argument clears the field but leaves any placement already
     * written into extras.
     */
    override fun setAdUnitId(placement: String?) {
        this.placement = placement
        if (placement != null) {
            extras.putString("placement", placement)
        }
    }

    override fun showBanner(layout: FrameLayout, params: FrameLayout.LayoutParams) {
        layout.visibility = View.VISIBLE
        layout.removeAllViews()
        val view = adView
        (view.parent as? ViewGroup)?.removeView(view)
        layout.addView(view, params)
    }

    init {
        adView.adUnitId = unitId
        // Without an explicit size, use an adaptive banner as wide as the screen in dp.
        val adSize = size ?: run {
            val display = activity.windowManager?.defaultDisplay
            val metrics = DisplayMetrics()
            display?.getMetrics(metrics)
            // Width in dp is pixels divided by density, cut to an integer: 1080 px at density 2.75
            // gives 392.
            AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                activity,
                (metrics.widthPixels / metrics.density).toInt()
            )
        }
        adView.setAdSize(adSize)
        // Stops child views inside the banner from taking focus.
        adView.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        // Flag 0 is passed here, while the native loader passes 1.
        adView.adListener = AdListenerDispatcher(this, 0)
    }
}

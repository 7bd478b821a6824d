/*
 * Runs ad callbacks chosen by kind. For kind 0, it shows a banner now or posts it for later. For
 * kind 1, it records the interstitial time and then either runs or only unposts a runnable held in
 * a shared reference.
 */
package com.synerix.android.mvmaker.base.ad

import com.synerix.android.admob.ad.AdmobBaseAd
import com.synerix.android.mvmaker.base.AdDisplayState
import com.synerix.android.mvmaker.mveditor.edit.controller.LiveWindowViewController
import com.google.common.base.m_2
import kotlin.jvm.internal.Ref

class AdEventHandler(
    val kind: Int,
    val payload: Any,  // capture: BannerAdObserver 或 Ref.ObjectRef<Runnable?>
    val owner: Any     // capture: BannerAdAgent 或 LiveWindowViewController
) : m_2() {

    /**
     * Only kind 1 acts. The runnable is unposted before it runs, so it does not run again from the
     * handler. The reference is then cleared, so later calls find nothing.
     */
    override fun f0() {
        when (kind) {
            1 -> {
                AdDisplayState.lastInterstitialTime = System.currentTimeMillis()
                val ref = payload as Ref.ObjectRef<Runnable?>
                val runnable = ref.element
                if (runnable != null) {
                    (owner as LiveWindowViewController).handler.removeCallbacks(runnable)
                    runnable.run()
                }
                ref.element = null
            }
        }
    }

    override fun h0(ad: AdmobBaseAd) {
        when (kind) {
            0 -> {
                val observer = payload as BannerAdObserver
                val delayMs = observer.delayShowMillis
                // A positive delay posts the observer's show runnable on the agent's handler. Zero
                // or a negative delay shows the ad at once.
                if (delayMs > 0L) {
                    val handler = (owner as BannerAdAgent).handler
                    handler.postDelayed(observer.showRunnable, delayMs)
                } else {
                    val agent = observer.agent
                    agent.adListener.showAd(observer.ad, observer.index)
                }
            }
        }
    }

    /**
     * Kind 1 unposts the pending runnable without running it and leaves the reference set.
     */
    override fun i0() {
        when (kind) {
            1 -> {
                val ref = payload as Ref.ObjectRef<*>
                val runnable = ref.element as Runnable?
                if (runnable != null) {
                    (owner as LiveWindowViewController).handler.removeCallbacks(runnable)
                }
            }
        }
    }
}

/*
 * Links one banner ad to the activity lifecycle for BannerAdAgent. It forwards resume and pause to
 * the ad. On destroy it cancels its pending show runnable, detaches and destroys the ad,
 * unregisters itself and empties the agent's banner list. It also owns the show runnable and the
 * load callback that the agent attaches to the ad.
 */
package com.synerix.android.mvmaker.base.ad;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.synerix.android.admob.ad.AdmobBaseAd;

public final class BannerAdObserver implements LifecycleEventObserver {
    public final BannerAdAgent agent;
    public final AdmobBaseAd ad;
    /**
     * Position of the ad's entry in the config array. delayShowMillis comes from the same entry.
     */
    public int index;
    public long delayShowMillis;
    public final androidx.activity.DispatchRunnable showRunnable;
    public final AdEventHandler loadCallback;

    public BannerAdObserver(BannerAdAgent agent, AdmobBaseAd ad) {
        this.agent = agent;
        this.ad = ad;
        this.showRunnable = new androidx.activity.DispatchRunnable(this, 20);
        this.loadCallback = new AdEventHandler(0, this, agent);
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        switch (event) {
            case ON_DESTROY:
                // The runnable is removed before the ad is destroyed, so a pending post cannot
                // reach a destroyed ad.
                this.agent.handler.removeCallbacks(this.showRunnable);
                AdmobBaseAd admobBaseAd = this.ad;
                admobBaseAd.callback = null;
                admobBaseAd.onDestroy();
                this.agent.activity.getLifecycle().removeObserver(this);
                // This clears the whole list, not just this observer. With several banners, the
                // first one to handle ON_DESTROY empties the list for all of them.
                this.agent.loadedBanners.clear();
                return;
            case ON_RESUME:
                this.ad.onResume();
                return;
            case ON_PAUSE:
                this.ad.onPause();
                return;
            default:
                return;
        }
    }
}

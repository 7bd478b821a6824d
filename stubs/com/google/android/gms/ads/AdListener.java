// Stand-in for Google Mobile Ads' AdListener (com.google.android.gms.ads): banner and native ad
// events; every method does nothing unless the code overrides it.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}

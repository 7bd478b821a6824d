// Stand-in for Google Mobile Ads' AdLoadCallback (com.google.android.gms.ads): result of a
// full-screen ad load. The stand-ins only ever call onAdFailedToLoad (no fill).
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {

    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}

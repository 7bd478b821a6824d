// Stand-in for Google Mobile Ads' FullScreenContentCallback (com.google.android.gms.ads): events
// of a shown full-screen ad. No ad is shown here.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}

// Stand-in for Pangle's (com.bytedance.sdk) PAGInterstitialAdInteractionListener: events of a shown
// interstitial. The Pangle SDK is not available here, so no ad is shown and no event comes.
package com.bytedance.sdk.openadsdk.api.interstitial;

public interface PAGInterstitialAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();
}

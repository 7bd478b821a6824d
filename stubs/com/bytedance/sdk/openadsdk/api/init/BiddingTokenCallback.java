// Stand-in for Pangle's (com.bytedance.sdk) BiddingTokenCallback: where the SDK hands back a
// bidding token. The Pangle SDK is not available here, so no token is ever collected.
package com.bytedance.sdk.openadsdk.api.init;

public interface BiddingTokenCallback {
    void onBiddingTokenCollected(String token);
}

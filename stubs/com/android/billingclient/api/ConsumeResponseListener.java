// Stand-in for Play Billing's ConsumeResponseListener (com.android.billingclient.api): told the
// answer to a consume request and the token it was for.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}

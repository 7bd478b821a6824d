// Stand-in for Play Billing's SkuDetailsResponseListener (com.android.billingclient.api): told the
// details of the products a query asked for.
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}

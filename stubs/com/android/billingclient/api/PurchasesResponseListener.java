// Stand-in for Play Billing's PurchasesResponseListener (com.android.billingclient.api): told the
// purchases the account owns for one product type.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}

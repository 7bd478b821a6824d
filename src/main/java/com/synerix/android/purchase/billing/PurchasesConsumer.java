/*
 * Callback contract for receiving a list of loaded SKU details.
 */
package com.synerix.android.purchase.billing;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface PurchasesConsumer {
    void onSkuDetailsLoaded(List<SkuDetails> list);
}

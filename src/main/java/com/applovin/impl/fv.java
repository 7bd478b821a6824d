package com.applovin.impl;

import android.app.Activity;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.synerix.android.purchase.billing.PlayStoreBilling;

import java.util.List;

/**
 * Kind 5 (PlayStoreBilling.launchPurchaseFlow, the program's class): the owned subscriptions have
 * been listed; the purchase of skuDetails is launched as a change from the owned subscription of
 * the same product type (proration mode 5), or as a new purchase when there is none.
 */
public final class fv implements m3.k_2 {
    public final PlayStoreBilling billing;
    public final SkuDetails skuDetails;
    public final Activity activity;
    public final int kind;

    public fv(PlayStoreBilling billing, SkuDetails skuDetails, Activity activity, int kind) {
        this.billing = billing;
        this.skuDetails = skuDetails;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        if (kind != 5) {
            throw new IllegalStateException("fv: no action for kind " + kind);
        }
        String sku = skuDetails.getSku();
        Purchase oldPurchase = null;
        if (purchases != null) {
            search:
            for (Purchase purchase : purchases) {
                for (String owned : purchase.b()) {
                    if (!owned.equals(sku) && PlayStoreBilling.isSameProductType(owned, sku)) {
                        oldPurchase = purchase;
                        break search;
                    }
                }
            }
        }
        billing.launchBillingFlow(activity, skuDetails, oldPurchase, 5);
    }
}

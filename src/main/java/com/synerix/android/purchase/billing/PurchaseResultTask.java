/*
 * Continues a purchase once a billing result is available. When the result code read from result.a
 * is 0, it scans the owned purchases for the first one with a sku that f0_2.f rejects against the
 * target sku and that PlayStoreBilling.isSameProductType accepts. It passes that purchase, or
 * null, to launchBillingFlow with the stored activity and request code. Any other code goes to
 * uiState.logVipFailure when a uiState is set.
 */
package com.synerix.android.purchase.billing;

import android.app.Activity;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.synerix.android.mvmaker.mveditor.iap.ui.VipAnalytics;
import com.google.common.collect.f0_2;

import java.util.Iterator;
import java.util.List;

import m3.g_2;

public final class PurchaseResultTask implements Runnable {
    public final Activity activity;
    public final int requestCode;
    public final List purchases;
    public final SkuDetails skuDetails;
    public final g_2 result;
    public final PlayStoreBilling billingManager;

    public PurchaseResultTask(int requestCode, Activity activity, g_2 billingResult, SkuDetails skuDetails, PlayStoreBilling playStoreBilling, List list) {
        this.result = billingResult;
        this.billingManager = playStoreBilling;
        this.purchases = list;
        this.skuDetails = skuDetails;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public final void run() {
        String upgradeProductId;
        Object purchase;
        String purchaseSku;
        int responseCode = this.result.a;
        if (responseCode == 0) {
            // On this path skuDetails and purchases are dereferenced, so both must be non-null
            // when the code is 0.
            upgradeProductId = this.skuDetails.getSku();
            Iterator iterator = ((Iterable)this.purchases).iterator();
            // find an owned purchase of another product of the same type to replace
            while (true) {
                if (!iterator.hasNext()) {
                    // Reaching the end without a match leaves purchase null, so launchBillingFlow
                    // gets no purchase to replace.
                    purchase = null;
                    break;
                } else {
                    purchase = iterator.next();
                    Purchase purchase2 = (Purchase)purchase;
                    Iterator iterator2 = purchase2.b().iterator();
                    while (true) {
                        if (!iterator2.hasNext()) {
                            purchaseSku = null;
                            break;
                        } else {
                            purchaseSku = (String)iterator2.next();
                            boolean sameProduct = f0_2.f(purchaseSku, upgradeProductId);
                            if (!sameProduct && PlayStoreBilling.isSameProductType(purchaseSku, upgradeProductId)) {
                                break;
                            }
                            // Reset so that a purchase with no qualifying sku leaves purchaseSku
                            // null and the outer loop moves to the next purchase.
                            purchaseSku = null;
                        }
                    }
                    // A qualifying sku ends the outer loop with purchase still holding that
                    // Purchase, so the first match in list order wins.
                    if (purchaseSku != null) {
                        break;
                    }
                }
            }
            this.billingManager.launchBillingFlow(this.activity, this.skuDetails, (Purchase)purchase, this.requestCode);
        } else {
            // uiState is read when the task runs, so after PurchaseLifecycleCallbacks has cleared
            // it, a failure is not logged.
            VipAnalytics uiState = this.billingManager.uiState;
            if (uiState != null) {
                uiState.logVipFailure(responseCode);
            }
        }
    }
}

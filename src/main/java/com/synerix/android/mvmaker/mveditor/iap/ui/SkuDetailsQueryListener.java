/*
 * Callback for a SkuDetails query made for one product id. When the list arrives it is logged, and
 * if the IapBaseActivity is still resumed, the entry for that id is found and its purchase flow
 * started. The activity's progress dialog is closed first, and its purchaseLaunched flag is set
 * before the billing manager is asked to launch.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui;

import android.util.Log;

import com.android.billingclient.api.SkuDetails;
import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.purchase.PurchaseAgent;
import com.synerix.android.purchase.billing.PlayStoreBilling;
import com.synerix.android.purchase.billing.PurchasesConsumer;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import app.util.CommonUtils;

import java.util.Iterator;
import java.util.List;

public final class SkuDetailsQueryListener implements PurchasesConsumer {
    public final IapBaseActivity activity;
    public final String skuId;

    public SkuDetailsQueryListener(IapBaseActivity iapBaseActivity, String str) {
        this.activity = iapBaseActivity;
        this.skuId = str;
    }

    @Override // com.synerix.android.purchase.billing.PurchasesConsumer
    public final void onSkuDetailsLoaded(List<SkuDetails> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // The message is built only when CommonUtils.isLevelEnabled(2) holds, and copied to
        // LogHelper only when debugEnabled is also set.
        if (CommonUtils.isLevelEnabled(2)) {
            String str = "query skuDetail success: " + list;
            Log.v("IapActivity::", str);
            if (CommonUtils.debugEnabled) {
                LogHelper.v("IapActivity::", str);
            }
        }
        // A result that arrives while the activity is not resumed is dropped, and nothing
        // launches.
        if (this.activity.resumed) {
            Iterator<SkuDetails> it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    return;
                }
                SkuDetails next = it.next();
                String str2 = this.skuId;
                String sku = next.getSku();
                Intrinsics.checkNotNullExpressionValue(sku, "getSku(...)");
                // Only the first entry whose sku matches skuId is used; with no match the loop
                // ends and nothing happens.
                if (str2.contentEquals(sku)) {
                    String str3 = this.skuId;
                    if (CommonUtils.isLevelEnabled(2)) {
                        String message = coil.fetch.d_2.D("launchBillingFlow again, ", str3, "IapActivity::");
                        if (CommonUtils.debugEnabled) {
                            LogHelper.v("IapActivity::", message);
                        }
                    }
                    if (this.activity.getProgressDialog().isShowing()) {
                        IapBaseActivity iapBaseActivity = this.activity;
                        // A failing dismiss is caught and wrapped by ResultKt.createFailure, whose
                        // result is dropped, so the purchase still goes ahead.
                        try {
                            iapBaseActivity.getProgressDialog().dismiss();
                        } catch (Throwable th) {
                            ResultKt.createFailure(th);
                        }
                    }
                    IapBaseActivity iapBaseActivity2 = this.activity;
                    // Set before the null check below, so it is true even when
                    // PurchaseAgent.billingManager is null and no flow starts.
                    iapBaseActivity2.setPurchaseLaunched(true);
                    PlayStoreBilling playStoreBilling = PurchaseAgent.billingManager;
                    if (playStoreBilling != null) {
                        PlayStoreBilling.launchPurchaseFlow(playStoreBilling, iapBaseActivity2, next);
                        return;
                    }
                    return;
                }
            }
        }
    }
}

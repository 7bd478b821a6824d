/*
 * Sends purchase-failure analytics for an IapBaseActivity. One event goes under a fixed name, and
 * a second with the same bundle goes under the name getPurchaseSource returns, unless p_2.G1 holds
 * for it.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui;

import android.os.Bundle;

public final class VipAnalytics {
    public final IapBaseActivity activity;

    public VipAnalytics(IapBaseActivity iapBaseActivity) {
        this.activity = iapBaseActivity;
    }

    /** The billing response for the screen's purchase (not done, not cancelled): a failure, logged. */
    public final void onBillingResult(int responseCode) {
        logVipFailure(responseCode);
    }

    public final void logVipFailure(int i) {
        Bundle bundle = new Bundle();
        IapBaseActivity iapBaseActivity = this.activity;
        iapBaseActivity.fillAnalyticsBundle(bundle, iapBaseActivity.getSelectedSkuDetails());
        // The code is stored as its decimal string; for example, 7 becomes "7".
        bundle.putString("error_code", String.valueOf(i));
        com.google.common.base.m_2.k0("ve_vip_all_fail", bundle);
        String purchaseSource = iapBaseActivity.getPurchaseSource(bundle);
        // The second send is skipped when kotlin.text.p_2.G1 holds for the source string.
        if (!kotlin.text.p_2.G1(purchaseSource)) {
            com.google.common.base.m_2.k0(purchaseSource, bundle);
        }
    }
}

/*
 * Ties the billing connection to activity visibility by counting started activities. Each start
 * increments the count and calls initBilling. Each stop decrements it, and when the count reaches
 * zero and purchases are enabled, it ends a ready client, clears the manager's uiState and drops
 * the manager. The other callbacks do nothing.
 */
package com.synerix.android.purchase;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.synerix.android.purchase.billing.BillingLogMessage;
import com.synerix.android.purchase.billing.PlayStoreBilling;
import com.synerix.android.purchase.util.PurchaseLog;

public final class PurchaseLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public int activeActivityCount;

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        // The decrement runs before the enabled check, so the count stays balanced even while
        // purchases are disabled.
        int remaining = --this.activeActivityCount;
        if (!PurchaseAgent.enabled) {
            return;
        }
        // release billing once no activity is visible
        if (remaining == 0) {
            PlayStoreBilling billingManager = PurchaseAgent.billingManager;
            if (billingManager != null) {
                PurchaseLog.log(BillingLogMessage.RELEASE_BILLING);
                if (billingManager.getBillingClient().isReady()) {
                    PurchaseLog.log(BillingLogMessage.END_CONNECTION);
                    billingManager.getBillingClient().endConnection();
                }
                billingManager.uiState = null;
            }
            // Cleared even when already null, so the next start passes initBilling's
            // billingManager == null check and builds a new manager.
            PurchaseAgent.billingManager = null;
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // The increment has to come first because initBilling requires a count above zero; for
        // example, the first start moves 0 to 1 and then builds billing.
        this.activeActivityCount++;
        PurchaseAgent.initBilling();
    }
}

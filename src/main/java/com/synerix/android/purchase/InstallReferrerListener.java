/*
 * Handles the result of connecting to the Play install referrer service. On code 0 it launches an
 * InstallReferrerStorer holding the client on a main scope. On code 2 it records "unknown" under
 * app_install_referrer in the agent's shared preferences and closes the client.
 */
package com.synerix.android.purchase;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

import app.util.CommonUtils;
import i2.ErrorReporter;

public final class InstallReferrerListener implements InstallReferrerStateListener {
    public final InstallReferrerClient referrerClient;

    public InstallReferrerListener(InstallReferrerClient referrerClient) {
        this.referrerClient = referrerClient;
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
    }

    @Override
    public final void onInstallReferrerSetupFinished(int responseCode) {
        InstallReferrerClient it = this.referrerClient;
        // Install referrer codes: 0 is OK and 2 is FEATURE_NOT_SUPPORTED. Any other code returns
        // without storing a value and ends the connection.
        switch(responseCode) {
            default:
                it.endConnection();
                return;
            case 0:
                // This branch leaves the connection open and passes the client on to
                // InstallReferrerStorer.
                ErrorReporter.launch(CommonUtils.createMainScope(), null, new InstallReferrerStorer(it), 3);
                return;
            case 2:
                PurchaseAgent purchaseAgent = PurchaseAgent.INSTANCE;
                // apply updates the in-memory preferences at once and writes to disk in the
                // background.
                PurchaseAgent.getPreferences().getSharedPreferences().edit().putString("app_install_referrer", "unknown").apply();
                it.endConnection();
                return;
        }
    }
}

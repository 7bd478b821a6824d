/*
 * Routes a tap on the trial dialog by the position fixed at construction: position 0 starts the
 * billing flow for the dialog's current SKU, and any other position closes the dialog.
 */
package com.synerix.android.mvmaker.mveditor.reward;

import android.view.View;

public final class ProFeatureTrialClickListener implements View.OnClickListener {
    public final int position;
    public final ProFeatureTrialDialog dialog;

    public ProFeatureTrialClickListener(ProFeatureTrialDialog proFeatureTrialDialog, int position) {
        this.position = position;
        this.dialog = proFeatureTrialDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The SKU is read from the dialog at click time, so the flow uses whichever SKU the dialog
        // holds when tapped.
        ProFeatureTrialDialog proFeatureTrialDialog = this.dialog;
        switch (this.position) {
            case 0:
                proFeatureTrialDialog.launchBillingFlow(proFeatureTrialDialog.getCurrentSkuId());
                return;
            default:
                proFeatureTrialDialog.finish();
                return;
        }
    }
}

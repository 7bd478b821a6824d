/*
 * Handles dismissal of a Google UMP consent form opened from LegalTermsActivity, showing a long
 * toast with a generic error message when the form reports an error.
 */
package com.synerix.android.mvmaker.mveditor.setting;

import android.widget.Toast;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.vidma.editor.R;

public final class LegalTermsConsentListener implements ConsentForm.OnConsentFormDismissedListener {

    public final LegalTermsActivity activity;

    public LegalTermsConsentListener(LegalTermsActivity legalTermsActivity) {
        this.activity = legalTermsActivity;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        LegalTermsActivity legalTermsActivity = this.activity;
        // A null FormError means the form closed without error, so nothing is shown.
        if (formError != null) {
            Toast makeText = Toast.makeText(legalTermsActivity, R.string.vidma_unexpected_error, Toast.LENGTH_LONG);
            makeText.show();
        }
    }
}

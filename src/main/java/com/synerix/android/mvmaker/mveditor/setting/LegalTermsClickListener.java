/*
 * Pairs a LegalTermsActivity with an int index as an ActionCallback; the class adds only these
 * fields and their constructor.
 */
package com.synerix.android.mvmaker.mveditor.setting;

import callback.ActionCallback;

public final class LegalTermsClickListener implements ActionCallback {
    public final int index;
    public final LegalTermsActivity activity;

    public LegalTermsClickListener(LegalTermsActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }
}

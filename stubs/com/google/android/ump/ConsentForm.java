// Stand-in for Google's User Messaging Platform ConsentForm (com.google.android.ump): only the
// dismissal callback the code implements. No form is ever shown here.
package com.google.android.ump;

public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}

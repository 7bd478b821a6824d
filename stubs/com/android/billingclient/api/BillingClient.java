// Stand-in for Play Billing's BillingClient (com.android.billingclient.api): the product types
// and the two public calls the code makes on its client. The code's client implementation
// (the library's shortened m3 classes) extends this and answers from BillingStandIn: it connects,
// lists the queried products, and reports no purchases.
package com.android.billingclient.api;

public abstract class BillingClient {

    /** Product types. */
    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private SkuType() {
        }
    }

    public abstract boolean isReady();

    public abstract void endConnection();
}

// Stand-in for Play Billing's BillingClient as the program names it (m3.BillingConnection): the
// client API a product query is made on. m3.b_2 (the client implementation) extends it.
package m3;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetailsResponseListener;

import i2.SkuQueryParams;

public abstract class BillingConnection extends BillingClient {

    /** Lists the details of params.skus of params.type; the answer goes to listener. */
    public abstract void querySkuDetailsAsync(SkuQueryParams params, SkuDetailsResponseListener listener);
}

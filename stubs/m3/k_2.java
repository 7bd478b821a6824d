// Stand-in for Play Billing's PurchasesResponseListener under the library's shortened name m3.k_2:
// the client tells a, the short name, which hands on to onQueryPurchasesResponse; a listener
// implements either one.
package m3;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

public interface k_2 extends PurchasesResponseListener {

    default void a(g_2 billingResult, List purchases) {
        onQueryPurchasesResponse(billingResult, (List<Purchase>) purchases);
    }

    @Override
    default void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        a(g_2.of(billingResult), purchases);
    }
}

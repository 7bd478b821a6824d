// Stand-in for Play Billing's client listeners under the library's shortened name m3.l_2: the
// program's billing manager is told the connection's setup result (i, onBillingSetupFinished) and
// each purchase update (j, onPurchasesUpdated; the list is null when nothing was bought).
package m3;

import java.util.List;

public interface l_2 {
    void i(g_2 billingResult);

    void j(g_2 billingResult, List purchases);
}

// Stand-in for Play Billing's client that also offers a billing choice besides the store's
// (alternative billing) under the library's shortened name m3.u_2. The store here offers no
// other choice, so it answers as m3.b_2 does.
package m3;

import android.content.Context;

public class u_2 extends b_2 {

    public u_2(j_2 pendingPurchasesParams, Context context, l_2 purchasesUpdatedListener) {
        super(pendingPurchasesParams, context, purchasesUpdatedListener);
    }

    public u_2(j_2 pendingPurchasesParams, Context context) {
        super(pendingPurchasesParams, context);
    }
}

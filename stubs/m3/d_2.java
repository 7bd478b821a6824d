// Stand-in for Play Billing's BillingFlowParams.SubscriptionUpdateParams.Builder under the
// library's shortened name m3.d_2: d = the old purchase's token, b = the replacement (proration)
// mode, e = an external transaction id, c = whether a plan change with no old purchase is allowed;
// a() builds the h0.d_2 the flow is launched with.
package m3;

import android.text.TextUtils;

public final class d_2 {
    public int b;
    public boolean c;
    public String d;
    public String e;

    public h0.d_2 a() {
        boolean hasToken = !TextUtils.isEmpty(d);
        boolean hasExternalId = !TextUtils.isEmpty(e);
        if (hasToken && hasExternalId) {
            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
        }
        if (!c && !hasToken && !hasExternalId) {
            throw new IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.");
        }
        h0.d_2 params = new h0.d_2();
        params.d = d;
        params.c = b;
        params.f = e;
        return params;
    }
}

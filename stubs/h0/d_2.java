// Stand-in for Play Billing's BillingFlowParams.SubscriptionUpdateParams under the library's
// shortened name h0.d_2: c = replacement (proration) mode, d = old purchase token, f = original
// external transaction id.
package h0;

public final class d_2 {
    public int c;
    public Object d;
    public Object f;
}

// Stand-in for Play Billing's PendingPurchasesParams under the library's shortened name m3.j_2:
// a = pending purchases of one-time products enabled, b = of prepaid plans.
package m3;

public final class j_2 {
    public boolean a;
    public boolean b;

    public j_2() {
    }

    public j_2(boolean enableOneTimeProducts, boolean enablePrepaidPlans) {
        this.a = enableOneTimeProducts;
        this.b = enablePrepaidPlans;
    }
}

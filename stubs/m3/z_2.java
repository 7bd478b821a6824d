// Stand-in for Play Billing's table of fixed BillingResults under the library's shortened name
// m3.z_2: l OK, m service disconnected, o feature (subscriptions) not supported.
package m3;

public final class z_2 {
    public static final g_2 l = new g_2(0, "");
    public static final g_2 m = new g_2(-1, "Service connection is disconnected.");
    public static final g_2 o = new g_2(-2, "Client does not support subscriptions.");

    private z_2() {
    }
}

// Stand-in for Play Billing's BillingClient.Builder under the library's shortened name m3.a_2:
// a = the pending-purchases settings, c = the purchases-updated listener; a() tells whether the
// client is to offer a billing choice besides the store's (alternative billing), which picks the
// client class (u_2) the caller builds.
package m3;

import android.content.Context;

public final class a_2 {
    public final Context context;
    public j_2 a;
    /** Alternative billing (user choice) enabled. */
    public boolean b;
    public l_2 c;

    public a_2(Context context) {
        this.context = context;
    }

    public boolean a() {
        return b;
    }
}

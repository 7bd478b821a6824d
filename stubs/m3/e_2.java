// Stand-in for Play Billing's BillingFlowParams under the library's shortened name m3.e_2: what a
// purchase flow is launched with: a = the products name a package, b/c = obfuscated account and
// profile ids, d = subscription update params, e = product details params, f = the SkuDetails to
// buy, g = offer personalized.
package m3;

import java.util.ArrayList;
import java.util.List;

public final class e_2 {
    public boolean a;
    public String b;
    public String c;
    public h0.d_2 d;
    public List e;
    public ArrayList f;
    public boolean g;
}

// Stand-in for Play Billing's BillingFlowParams.Builder under the library's shortened name m3.c_2:
// a = obfuscated account id, b = obfuscated profile id, c = offer personalized, d = product
// details params (not used here), e = the SkuDetails to buy, f = the subscription update params
// builder (m3.d_2).
package m3;

import java.util.ArrayList;
import java.util.List;

public final class c_2 {
    public String a;
    public String b;
    public boolean c;
    public List d;
    public ArrayList e;
    public d_2 f;
}

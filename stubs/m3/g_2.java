// Stand-in for Play Billing's BillingResult under the library's shortened name m3.g_2: the
// response code (a) and debug message (b) the program reads; it is a
// com.android.billingclient.api.BillingResult, so listeners typed with the public class take it.
package m3;

import android.content.Intent;
import android.os.Bundle;

import com.android.billingclient.api.BillingResult;

public class g_2 extends BillingResult {
    /** Response code (BillingClient.BillingResponseCode). */
    public final int a;
    /** Debug message. */
    public final String b;

    public g_2(int responseCode, String debugMessage) {
        super(responseCode, debugMessage);
        this.a = responseCode;
        this.b = getDebugMessage();
    }

    /** The result a store screen hands back in its intent (RESPONSE_CODE, DEBUG_MESSAGE). */
    public static g_2 fromIntent(Intent data) {
        if (data == null) {
            return new g_2(6, "An internal error occurred.");
        }
        Bundle extras = data.getExtras();
        if (extras == null || !extras.containsKey("RESPONSE_CODE")) {
            return new g_2(6, "No response code in the store's result.");
        }
        return new g_2(extras.getInt("RESPONSE_CODE"), extras.getString("DEBUG_MESSAGE"));
    }

    /** result as an m3.g_2 (itself when it is one). */
    public static g_2 of(BillingResult result) {
        return result instanceof g_2 ? (g_2) result : new g_2(result.getResponseCode(), result.getDebugMessage());
    }
}

// Stand-in for Play Billing's ProxyBillingActivityV2 (com.android.billingclient.api): the screen
// the library opens for store dialogs. No store dialog exists here; the code reads only the
// result receiver z, which is handed the store's response, and finishes it.
package com.android.billingclient.api;

import android.os.ResultReceiver;

import androidx.activity.ComponentActivity;

public class ProxyBillingActivityV2 extends ComponentActivity {

    /** Where the store's response code is sent; null when nobody waits for it. */
    public ResultReceiver z;
}

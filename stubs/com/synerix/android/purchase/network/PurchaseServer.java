// Stand-in for the purchase server (the entitlements each user holds): no server is reachable
// here, so it answers, fresh or cached, that the user holds no entitlement. Purchase and premium
// checks therefore stay unpaid.
package com.synerix.android.purchase.network;

import com.synerix.android.purchase.data.EntitlementsBean;
import com.synerix.android.purchase.data.EntitlementsData;

import java.util.ArrayList;

public final class PurchaseServer implements PurchaseApi {

    @Override
    public EntitlementsData fetchEntitlements(boolean cached) {
        return new EntitlementsData(new ArrayList<EntitlementsBean>());
    }
}

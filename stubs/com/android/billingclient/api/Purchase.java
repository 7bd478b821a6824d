// Stand-in for Play Billing's Purchase (com.android.billingclient.api): one purchase, read from
// its JSON as the billing library does. The code also reads it through the library's shortened
// members: c (the JSON) and b() (the product ids). The billing stand-in never reports a purchase
// by itself; only a test may hand one in (BillingStandIn.setPurchasesForTest).
package com.android.billingclient.api;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Purchase {

    private final String originalJson;
    private final String signature;
    /** The parsed purchase JSON. */
    public final JSONObject c;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.originalJson = jsonPurchaseInfo;
        this.signature = signature;
        this.c = new JSONObject(jsonPurchaseInfo);
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    public String getPurchaseToken() {
        return c.optString("token", c.optString("purchaseToken"));
    }

    public String getOrderId() {
        String orderId = c.optString("orderId");
        return TextUtils.isEmpty(orderId) ? null : orderId;
    }

    public boolean isAcknowledged() {
        return c.optBoolean("acknowledged", true);
    }

    /** Product ids of this purchase: "productIds" when present, else the single "productId". */
    public ArrayList<String> b() {
        ArrayList<String> ids = new ArrayList<>();
        JSONArray array = c.optJSONArray("productIds");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                ids.add(array.optString(i));
            }
        } else if (c.has("productId")) {
            ids.add(c.optString("productId"));
        }
        return ids;
    }

    public List<String> getProducts() {
        return b();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Purchase)) {
            return false;
        }
        Purchase purchase = (Purchase) other;
        return TextUtils.equals(originalJson, purchase.originalJson) && TextUtils.equals(signature, purchase.signature);
    }

    @Override
    public int hashCode() {
        return originalJson.hashCode();
    }

    @Override
    public String toString() {
        return "Purchase. Json: ".concat(originalJson);
    }
}

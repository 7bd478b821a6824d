// Stand-in for Play Billing's SkuDetails (com.android.billingclient.api): one product's details,
// read from its JSON as the billing library does. The code also reads them through the library's
// shortened members: b (the JSON), a() free-trial period, b() price, c() price in micros,
// e() product id, f() type.
package com.android.billingclient.api;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {

    private final String originalJson;
    /** The parsed details JSON. */
    public final JSONObject b;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        this.originalJson = jsonSkuDetails;
        this.b = new JSONObject(jsonSkuDetails);
        if (TextUtils.isEmpty(b.optString("productId"))) {
            throw new IllegalArgumentException("SKU cannot be empty.");
        }
        if (TextUtils.isEmpty(b.optString("type"))) {
            throw new IllegalArgumentException("SkuType cannot be empty.");
        }
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSku() {
        return b.optString("productId");
    }

    public String getType() {
        return b.optString("type");
    }

    public String getPrice() {
        return b.optString("price");
    }

    public long getPriceAmountMicros() {
        return b.optLong("price_amount_micros");
    }

    public String getPriceCurrencyCode() {
        return b.optString("price_currency_code");
    }

    public String getFreeTrialPeriod() {
        return b.optString("freeTrialPeriod");
    }

    public String getSubscriptionPeriod() {
        return b.optString("subscriptionPeriod");
    }

    /** Free-trial period. */
    public String a() {
        return getFreeTrialPeriod();
    }

    /** Formatted price. */
    public String b() {
        return getPrice();
    }

    /** Price in micros. */
    public long c() {
        return getPriceAmountMicros();
    }

    /** Product id. */
    public String e() {
        return getSku();
    }

    /** Product type ("inapp" or "subs"). */
    public String f() {
        return getType();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof SkuDetails && TextUtils.equals(originalJson, ((SkuDetails) other).originalJson);
    }

    @Override
    public int hashCode() {
        return originalJson.hashCode();
    }

    @Override
    public String toString() {
        return "SkuDetails: ".concat(originalJson);
    }
}

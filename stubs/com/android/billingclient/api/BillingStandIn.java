// Stand-in for the Play Store side of Play Billing (com.android.billingclient): no store is
// reachable here, so this holds what the store would answer. Product details are built from the
// product ids the code queries (id, type and title; the price is unknown, so it is left empty
// with 0 micros). The account owns nothing: every purchase query answers an empty list, so
// purchase and premium checks in the code stay unpaid. Only a test's own call,
// setPurchasesForTest, may put a purchase in.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BillingStandIn {

    /** Response codes used by the stand-in (as in BillingClient.BillingResponseCode). */
    public static final int OK = 0;
    public static final int ITEM_UNAVAILABLE = 4;
    public static final int ITEM_NOT_OWNED = 8;

    private static final Map<String, List<Purchase>> TEST_PURCHASES = new HashMap<>();

    private BillingStandIn() {
    }

    /** The details the store would list for productId of the given type ("inapp" or "subs"). */
    public static SkuDetails productDetails(String productId, String type) {
        try {
            JSONObject json = new JSONObject();
            json.put("productId", productId);
            json.put("type", type);
            json.put("title", productId);
            json.put("name", productId);
            json.put("description", "");
            json.put("price", "");
            json.put("price_amount_micros", 0L);
            json.put("price_currency_code", "");
            if (BillingClient.SkuType.SUBS.equals(type)) {
                json.put("subscriptionPeriod", "");
                json.put("freeTrialPeriod", "");
            }
            return new SkuDetails(json.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Details for every queried id, in the order given. */
    public static List<SkuDetails> productDetails(Collection<String> productIds, String type) {
        List<SkuDetails> details = new ArrayList<>();
        for (String id : productIds) {
            details.add(productDetails(id, type));
        }
        return details;
    }

    /** Purchases the account owns for the type: none, unless a test put some in. */
    public static synchronized List<Purchase> ownedPurchases(String type) {
        List<Purchase> purchases = TEST_PURCHASES.get(type);
        return purchases == null ? Collections.<Purchase>emptyList() : new ArrayList<>(purchases);
    }

    /**
     * Consumes the owned purchase with this token (it is no longer owned); false when the account
     * owns no purchase with that token.
     */
    public static synchronized boolean consume(String purchaseToken) {
        for (List<Purchase> purchases : TEST_PURCHASES.values()) {
            for (int i = 0; i < purchases.size(); i++) {
                if (purchases.get(i).getPurchaseToken().equals(purchaseToken)) {
                    purchases.remove(i);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Marks the owned purchase with this token acknowledged; false when the account owns no
     * purchase with that token.
     */
    public static synchronized boolean acknowledge(String purchaseToken) {
        for (List<Purchase> purchases : TEST_PURCHASES.values()) {
            for (int i = 0; i < purchases.size(); i++) {
                Purchase purchase = purchases.get(i);
                if (purchase.getPurchaseToken().equals(purchaseToken)) {
                    try {
                        JSONObject json = new JSONObject(purchase.getOriginalJson());
                        json.put("acknowledged", true);
                        purchases.set(i, new Purchase(json.toString(), purchase.getSignature()));
                    } catch (JSONException e) {
                        throw new IllegalStateException(e);
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /** For tests only: the purchases the account owns for type; null or empty clears them. */
    public static synchronized void setPurchasesForTest(String type, List<Purchase> purchases) {
        if (purchases == null || purchases.isEmpty()) {
            TEST_PURCHASES.remove(type);
        } else {
            TEST_PURCHASES.put(type, new ArrayList<>(purchases));
        }
    }

    /** For tests only: forget every test purchase. */
    public static synchronized void clearPurchasesForTest() {
        TEST_PURCHASES.clear();
    }
}

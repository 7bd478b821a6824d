// Stand-in for the Play Store side of Play Billing (com.android.billingclient): no store is
// reachable here, so this holds what the store would answer. The store's catalogue is empty: a
// product query answers only the queried products a test's own call, setProductForTest, put in
// the catalogue (id, type and price), as the store leaves out ids it does not know. The account
// owns nothing: every purchase query answers an empty list, so purchase and premium checks in the
// code stay unpaid. Only a test's own call, setPurchasesForTest, may put a purchase in.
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
    private static final Map<String, SkuDetails> CATALOGUE = new HashMap<>();

    private BillingStandIn() {
    }

    /** The details the store lists for productId: its type ("inapp" or "subs") and price. */
    private static SkuDetails productDetails(String productId, String type, String price,
            long priceAmountMicros, String currencyCode) {
        try {
            JSONObject json = new JSONObject();
            json.put("productId", productId);
            json.put("type", type);
            json.put("title", productId);
            json.put("name", productId);
            json.put("description", "");
            json.put("price", price);
            json.put("price_amount_micros", priceAmountMicros);
            json.put("price_currency_code", currencyCode);
            if (BillingClient.SkuType.SUBS.equals(type)) {
                json.put("subscriptionPeriod", "");
                json.put("freeTrialPeriod", "");
            }
            return new SkuDetails(json.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The catalogue's details of the queried ids of this type, in the order given. */
    public static synchronized List<SkuDetails> productDetails(Collection<String> productIds, String type) {
        List<SkuDetails> details = new ArrayList<>();
        for (String id : productIds) {
            SkuDetails product = CATALOGUE.get(id);
            if (product != null && product.getType().equals(type)) {
                details.add(product);
            }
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

    /** For tests only: puts a product in the store's catalogue (e.g. "subs", "$59.99", 59990000, "USD"). */
    public static synchronized void setProductForTest(String productId, String type, String price,
            long priceAmountMicros, String currencyCode) {
        CATALOGUE.put(productId, productDetails(productId, type, price, priceAmountMicros, currencyCode));
    }

    /** For tests only: forget every test purchase and catalogue product. */
    public static synchronized void clearPurchasesForTest() {
        TEST_PURCHASES.clear();
        CATALOGUE.clear();
    }
}

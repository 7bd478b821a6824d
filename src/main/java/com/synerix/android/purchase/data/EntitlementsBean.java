package com.synerix.android.purchase.data;

import java.util.Objects;

/**
 * One entitlement the purchase server reports for the user (its JSON names): which entitlement
 * (entitlement_id, e.g. "premium" or "ad_removal") the product product_identifier grants, from
 * purchase_date_ms until expires_date_ms (0: it never expires, as a lifetime purchase), whether it
 * is in its trial period, the store's payment_state and the server environment.
 */
public final class EntitlementsBean {
    private String entitlement_id;
    private String product_identifier;
    private String environment;
    private int payment_state;
    private long purchase_date_ms;
    private long expires_date_ms;
    private boolean is_in_trial_period;

    public EntitlementsBean() {
    }

    public EntitlementsBean(String entitlementId, String productIdentifier, long purchaseDateMs, long expiresDateMs) {
        this.entitlement_id = entitlementId;
        this.product_identifier = productIdentifier;
        this.purchase_date_ms = purchaseDateMs;
        this.expires_date_ms = expiresDateMs;
    }

    public String getEntitlement_id() {
        return entitlement_id;
    }

    public String getProduct_identifier() {
        return product_identifier;
    }

    public String getEnvironment() {
        return environment;
    }

    public int getPayment_state() {
        return payment_state;
    }

    public long getPurchase_date_ms() {
        return purchase_date_ms;
    }

    public long getExpires_date_ms() {
        return expires_date_ms;
    }

    public boolean is_in_trial_period() {
        return is_in_trial_period;
    }

    /** Valid while it has not expired; one that never expires (0) is always valid. */
    public boolean isValid() {
        return expires_date_ms <= 0 || expires_date_ms > System.currentTimeMillis();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EntitlementsBean)) {
            return false;
        }
        EntitlementsBean bean = (EntitlementsBean) other;
        return payment_state == bean.payment_state && purchase_date_ms == bean.purchase_date_ms
                && expires_date_ms == bean.expires_date_ms && is_in_trial_period == bean.is_in_trial_period
                && Objects.equals(entitlement_id, bean.entitlement_id)
                && Objects.equals(product_identifier, bean.product_identifier)
                && Objects.equals(environment, bean.environment);
    }

    @Override
    public int hashCode() {
        return Objects.hash(entitlement_id, product_identifier, environment, payment_state, purchase_date_ms,
                expires_date_ms, is_in_trial_period);
    }

    @Override
    public String toString() {
        return "EntitlementsBean(entitlement_id=" + entitlement_id + ", product_identifier=" + product_identifier
                + ", environment=" + environment + ", payment_state=" + payment_state + ", purchase_date_ms="
                + purchase_date_ms + ", expires_date_ms=" + expires_date_ms + ", is_in_trial_period="
                + is_in_trial_period + ")";
    }
}

package com.synerix.android.purchase.data;

import java.util.ArrayList;
import java.util.List;

/** The purchase server's answer for a user: the entitlements the user holds. */
public final class EntitlementsData {
    private List<EntitlementsBean> entitlements;

    public EntitlementsData() {
    }

    public EntitlementsData(List<EntitlementsBean> entitlements) {
        this.entitlements = entitlements;
    }

    /** Never null: an answer without the field holds no entitlement. */
    public List<EntitlementsBean> getEntitlements() {
        return entitlements == null ? new ArrayList<>() : entitlements;
    }

    @Override
    public String toString() {
        return "EntitlementsData(entitlements=" + entitlements + ")";
    }
}

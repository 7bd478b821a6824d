/*
 * Pairs a name with a deferred block that PurchaseAgent queues while no billing manager exists and
 * invokes during initBilling.
 */
package com.synerix.android.purchase;

public final class PendingQuery {
    public final kotlin.jvm.functions.Function0<?> block;
    public final String name;

    public PendingQuery(String name, kotlin.jvm.functions.Function0<?> block) {
        this.name = name;
        this.block = block;
    }
}

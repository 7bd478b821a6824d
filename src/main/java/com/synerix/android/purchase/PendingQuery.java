package com.synerix.android.purchase;

/**
 * A named action held until a billing manager exists, then run once.
 */
public final class PendingQuery {
    public final wg.Block0 block;
    public final String name;

    public PendingQuery(String name, wg.Block0 block) {
        this.name = name;
        this.block = block;
    }
}

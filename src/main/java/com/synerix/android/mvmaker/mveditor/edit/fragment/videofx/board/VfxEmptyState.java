/*
 * Stateless BoardState singleton; use INSTANCE, since equality is by reference.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board;

public final class VfxEmptyState extends BoardState {
    public static final VfxEmptyState INSTANCE;

    static {
        INSTANCE = new VfxEmptyState();
    }
}

/*
 * Board state with no data, shared through INSTANCE.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board;

public final class Idle extends BoardState {
    public static final Idle INSTANCE = new Idle();
}

/*
 * Common base type for the board states Idle, Progress and Success.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board;

public abstract class BoardState {
}

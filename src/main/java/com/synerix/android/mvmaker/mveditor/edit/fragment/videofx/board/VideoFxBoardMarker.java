/*
 * Empty interface; implementing types gain no methods from it.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board;

public interface VideoFxBoardMarker {
}

/*
 * Listener type held by SelectAlbumAdapter for album rows; it declares no methods.
 */
package com.synerix.android.mvmaker.mveditor.ui.video;

public interface SelectAlbumListener {}

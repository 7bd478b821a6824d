/*
 * Empty interface with no methods; VideoFxPanelCallback implements it.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx;

public interface VideoFxHost {
}

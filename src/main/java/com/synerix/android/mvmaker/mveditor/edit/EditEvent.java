package com.synerix.android.mvmaker.mveditor.edit;

/**
 * Marker type for edit events; it declares no methods.
 */
public interface EditEvent {
}

package com.synerix.android.mvmaker.mveditor.edit.fragment.mask;

/**
 * Declares no methods, so it serves only as a type for implementers.
 */
public interface MaskSelectionListener {
}

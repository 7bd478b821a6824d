package com.synerix.android.mvmaker.mveditor.edit.fragment.mask;

/**
 * Told by the mask overlay (ZoomView) each time the mask was moved or turned on screen, and when a
 * new mask type was loaded into it.
 */
public interface MaskSelectionListener {
    void onMaskChanged();
}

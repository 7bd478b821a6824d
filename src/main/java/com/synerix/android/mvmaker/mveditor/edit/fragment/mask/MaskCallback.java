/*
 * Empty interface with no methods; implementing it adds no behaviour.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.mask;

public interface MaskCallback {
}

/*
 * Adds no members to DialogCallback; the backward fragment's callback is typed as this interface.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.backward;

import com.synerix.android.mvmaker.mveditor.edit.fragment.DialogCallback;

public interface BackwardDismissListener extends DialogCallback {
}

/*
 * A back-press callback whose handler does nothing, so it swallows back presses while enabled;
 * mode 1 creates it disabled.
 */
package com.synerix.android.mvmaker.mveditor.edit;

import androidx.activity.OnBackPressedCallback;

public final class EditBackPressCallback extends OnBackPressedCallback {
    public EditBackPressCallback(int mode) {
        super(mode != 1);
    }

    @Override
    public final void handleOnBackPressed() {
    }
}

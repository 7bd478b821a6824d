/*
 * Two callbacks a dialog's owner receives, one on confirm and one on dismiss.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment;

public interface DialogCallback {
    void onConfirm();

    void onDismiss();
}

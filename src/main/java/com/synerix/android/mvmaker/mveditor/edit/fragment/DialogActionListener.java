package com.synerix.android.mvmaker.mveditor.edit.fragment;

/**
 * A bottom dialog's confirm/dismiss listener under the name MultiCallbackAdapter implements; the
 * dialogs hold it as their DialogCallback (BaseBottomFragmentDialog.dismissListener).
 */
public interface DialogActionListener extends DialogCallback {
}

/*
 * One callback type for the background editors that merges the dialog, background-update and
 * color-select callbacks.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.background;

import com.synerix.android.mvmaker.mveditor.edit.fragment.DialogCallback;

import color.ColorSelectCallback;

public interface BackgroundCallbacks extends DialogCallback, BackgroundUpdateListener, ColorSelectCallback {
}

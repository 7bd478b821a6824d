/*
 * Callback for a numeric result with mode and origin flags, or text.
 */
package com.synerix.android.mvmaker.mveditor.edit.view;

public interface ResultListener {

    void onValueResult(float currentValue, boolean isLinearMode, boolean listenerFromUser);

    void onTextResult(String currentValue);

}

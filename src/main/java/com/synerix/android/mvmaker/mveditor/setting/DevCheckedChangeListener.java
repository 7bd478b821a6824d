/*
 * Mirrors a compound button's checked state into the static AppSettings.devModeEnabled flag on
 * every change, so unchecking turns the flag off again.
 */
package com.synerix.android.mvmaker.mveditor.setting;

import android.widget.CompoundButton;

import com.synerix.android.mvmaker.base.AppSettings;

public final class DevCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int zero = SimpleDevActivity.ZERO;
        AppSettings.devModeEnabled = isChecked;
    }
}

/*
 * Covers two behaviours of the settings screen. Switching video optimization off goes through a
 * confirmation dialog, and the choice kept in AppPrefs under "Video Optimization" is what a newly
 * built SettingActivity shows. In the redeem-code dialog, the delete view empties the typed code
 * and leaves the dialog open. Dialogs are found with ShadowDialog.getLatestDialog, so each one
 * checked must be the most recently shown.
 */
package com.synerix.android.mvmaker.mveditor.setting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.appcompat.widget.SwitchCompat;

import com.synerix.android.mvmaker.base.AppPrefs;
import com.vidma.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void turningVideoOptimizationOffIsKept() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        SwitchCompat optimize = settings.binding.switchEnable;
        // On by default in portrait.
        assertTrue(optimize.isChecked());

        // Turning it off asks first; the user confirms.
        optimize.performClick();
        // getLatestDialog returns the last dialog shown, which here must be the confirmation
        // opened by the switch click.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tvTurnOff).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(confirm.isShowing());
        // With a default of true, this check passes only if a false value was actually written.
        assertFalse(AppPrefs.getBoolean("Video Optimization", true));

        // The settings screen opened again shows the kept choice.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertFalse(again.binding.switchEnable.isChecked());
    }

    @Test
    public void theRedeemCodeDeleteButtonClearsTheCode() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Taps within the first half second are dropped as repeats.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        settings.binding.cLRedeemCode.performClick();
        ShadowLooper.idleMainLooper();
        // The dialog opened by the redeem-code row must be the latest one shown for the field
        // lookups below to find its views.
        Dialog redeem = ShadowDialog.getLatestDialog();
        android.widget.EditText code = redeem.findViewById(R.id.fdEditorView);
        code.setText("ABC123");

        redeem.findViewById(R.id.fdDeleteView).performClick();
        ShadowLooper.idleMainLooper();
        // The dialog staying open shows that delete clears only the field and does not dismiss the
        // dialog.
        assertTrue(redeem.isShowing());
        assertTrue(code.getText().toString().isEmpty());
    }
}

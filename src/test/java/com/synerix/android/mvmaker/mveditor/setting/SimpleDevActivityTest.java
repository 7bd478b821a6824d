/*
 * Sets AppSettings.kocMode, opens the developer screen, and taps its first switch. It then checks
 * that both the static flag and the key_koc_mode entry in AppPrefs read false afterwards.
 */
package com.synerix.android.mvmaker.mveditor.setting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import com.synerix.android.mvmaker.base.AppPrefs;
import com.synerix.android.mvmaker.base.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SimpleDevActivityTest {

    @Test
    public void turningKocModeOffIsKept() {
        // The flag is set before setup() because the switch is expected to show its value when the
        // screen is built.
        AppSettings.kocMode = true;
        SimpleDevActivity dev = Robolectric.buildActivity(SimpleDevActivity.class).setup().get();
        CompoundButton koc = dev.binding.firstSwitch;
        assertTrue(koc.isChecked());

        // Taps closer than half a second to the start are dropped as repeats.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        koc.performClick();

        assertFalse(AppSettings.kocMode);
        // A default of true makes this check fail unless false was stored.
        assertFalse(AppPrefs.getAppPrefs().getBoolean("key_koc_mode", true));
    }
}

package com.synerix.android.mvmaker.mveditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.synerix.android.mvmaker.base.AppPrefs;
import com.synerix.android.mvmaker.mveditor.iap.ui.IapItemV1Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    @Before
    public void localServer() {
        // The version check goes to a closed port on this machine.
        System.setProperty("versioncontrol.server", "http://127.0.0.1:9");
    }

    @After
    public void clear() {
        System.clearProperty("versioncontrol.server");
    }

    @Test
    public void launchOfAnUnpaidUserOpensThePurchasePage() {
        // Not the first start: the introduction pages were shown before.
        AppPrefs.putBoolean("IS_SHOW_INTRODUCE", true);

        Robolectric.buildActivity(LaunchActivity.class).setup();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);

        // The billing stand-in answers unpaid, so the launch goes to the purchase page.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(IapItemV1Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("launch", next.getStringExtra("entrance"));
    }
}

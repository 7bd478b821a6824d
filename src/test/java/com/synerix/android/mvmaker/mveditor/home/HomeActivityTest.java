/*
 * Starts HomeActivity and checks two things: the create tab is the one shown and selected in the
 * bottom bar, and on a first start the activity asks for the notification permission.
 */
package com.synerix.android.mvmaker.mveditor.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void homeStartsOnTheCreateTab() {
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup();
        // Two seconds of main looper time let the work that home posts after start run.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        HomeActivity home = c.get();
        // The create tab's fragment is added under the tag "create".
        Fragment create = home.getSupportFragmentManager().findFragmentByTag("create");
        assertNotNull(create);
        assertTrue(create.isVisible());
        // The bottom bar marks the first tab as chosen.
        assertTrue(home.binding.firstTabLabel.isSelected());
        // Only the first tab is marked; the fourth, for example, is not.
        assertFalse(home.binding.fourthTabLabel.isSelected());
    }

    @Test
    public void aFirstStartOfHomeAsksForTheNotificationPermission() {
        // A new user (never asked, so no rationale is due) on Android 13 or later.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // Robolectric records the last permission request, which must include POST_NOTIFICATIONS.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertNotNull(asked);
        assertTrue(Arrays.asList(asked.requestedPermissions).contains("android.permission.POST_NOTIFICATIONS"));
    }
}

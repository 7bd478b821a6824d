package com.synerix.android.mvmaker.mveditor.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void homeStartsOnTheCreateTab() {
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        HomeActivity home = c.get();
        Fragment create = home.getSupportFragmentManager().findFragmentByTag("create");
        assertNotNull(create);
        assertTrue(create.isVisible());
        // The bottom bar marks the first tab as chosen.
        assertTrue(home.binding.firstTabLabel.isSelected());
        assertFalse(home.binding.fourthTabLabel.isSelected());
    }
}

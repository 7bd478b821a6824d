/*
 * Checks the promotion phase that is chosen from install age when no event is running. An install
 * one hour old must be NewUser with no event active. One 49 hours old must be LoyalUser, with a
 * promotion active but still no event.
 */
package com.synerix.android.mvmaker.mveditor.specialevent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.synerix.android.mvmaker.base.AppPrefs;
import com.synerix.android.mvmaker.mveditor.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class PromotionEventsTest {

    /**
     * Resets PromotionEvents' static state to None and back-dates first_open_time by ageMillis
     * before asking getState. This way each call starts from the same cleared state instead of
     * whatever an earlier call left.
     */
    private static PromotionPhase phaseForInstallAge(long ageMillis) throws Exception {
        Field state = PromotionEvents.class.getDeclaredField("state");
        state.setAccessible(true);
        state.set(null, PromotionPhase.None);
        AppPrefs.putLong("first_open_time", System.currentTimeMillis() - ageMillis);
        return PromotionEvents.getState();
    }

    /** Outside the 2024 event windows the phase is decided by how long ago the app was installed. */
    @Test
    public void outsideEventWindowsInstallAgeDecidesPhase() throws Exception {
        long hour = 60 * 60 * 1000L;

        assertEquals(PromotionPhase.NewUser, phaseForInstallAge(hour));
        assertFalse(PromotionEvents.INSTANCE.isEventActive());

        // 49 * hour is 176,400,000 ms of install age, which is expected to read as LoyalUser.
        assertEquals(PromotionPhase.LoyalUser, phaseForInstallAge(49 * hour));
        assertTrue(PromotionEvents.isPromotionActive());
        assertFalse(PromotionEvents.INSTANCE.isEventActive());
    }
}

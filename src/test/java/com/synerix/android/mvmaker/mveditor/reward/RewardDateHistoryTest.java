/*
 * Writes counts under date-string keys into the MMKV store with ID days_count_reward, builds a
 * RewardDateHistory named "reward", and checks that only keys that parse as dates from the last
 * seven days, today included, come back in countByDate. A history for a name with no stored data
 * is expected to give an empty map.
 */
package com.synerix.android.mvmaker.mveditor.reward;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RewardDateHistoryTest {

    @Test
    public void keepsOnlyTheLastSevenDaysOfStoredCounts() {
        // MMKV has to be initialized with a context before mmkvWithID can open a store.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        MMKV store = MMKV.mmkvWithID("days_count_reward");
        LocalDate today = LocalDate.now();
        store.putInt(today.toString(), 3);
        store.putInt(today.minusDays(6).toString(), 4);
        // Seven days back is one day too old: of the five keys, today and six days back are kept,
        // while this one, tomorrow and "not-a-date" are dropped, which gives the size of 2
        // asserted below.
        store.putInt(today.minusDays(7).toString(), 5);
        store.putInt(today.plusDays(1).toString(), 1);
        store.putInt("not-a-date", 2);

        RewardDateHistory history = new RewardDateHistory("reward");

        assertEquals(2, history.countByDate.size());
        assertEquals(Integer.valueOf(3), history.countByDate.get(today));
        assertEquals(Integer.valueOf(4), history.countByDate.get(today.minusDays(6)));
        assertEquals(Collections.emptyMap(), new RewardDateHistory("never_used").countByDate);
    }
}

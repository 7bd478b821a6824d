/*
 * Checks that the in and out progress of DoubleSeekBar together never pass the total once both
 * sides are visible, and that a hidden side does not limit the other side.
 */
package com.synerix.android.mvmaker.mveditor.edit.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DoubleSeekBarTest {

    @Test
    public void inAndOutAnimationDurationsNeverExceedTheClipTogether() {
        DoubleSeekBar bar = new DoubleSeekBar(RuntimeEnvironment.getApplication(), null);
        bar.setLeftVisibility(true);
        bar.setRightVisibility(true);

        bar.setLeftProgress(30);
        bar.setRightProgress(90);
        assertEquals(30, bar.getLeftProgress());
        // A request for 90 on the right becomes 70, because the left's 30 already uses part of the
        // total of 100.
        assertEquals(70, bar.getRightProgress());

        bar.setLeftProgress(150);
        // With the right at 70, a left value of 150 is not taken, and the left keeps 30.
        assertEquals(30, bar.getLeftProgress());

        bar.setLeftVisibility(false);
        // With the left hidden, the right gets the full 90.
        bar.setRightProgress(90);
        assertEquals(90, bar.getRightProgress());
    }
}

package com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RotationSnapHelperTest {

    @Test
    public void rotationLocksOnARightAngleUntilTheFingerMovesFiveDegrees() {
        RotationSnapHelper helper = new RotationSnapHelper(new View(RuntimeEnvironment.getApplication()));

        assertEquals(45f, helper.snapRotation(45f, 1f), 0f);
        assertEquals(90f, helper.snapRotation(88f, 1f), 0f);
        assertEquals(90f, helper.snapRotation(90f, -2f), 0f);
        assertEquals(90f, helper.snapRotation(90f, -3f), 0f);
        // The lock is released and the accumulated -6 degrees are given back.
        assertEquals(84f, helper.snapRotation(90f, -1f), 0f);
        assertEquals(-90f, helper.snapRotation(-87f, 0.5f), 0f);
    }
}

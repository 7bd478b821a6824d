package com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.PointF;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

import core.BeatPosition;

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

    @Test
    public void aPinchGoingOnInsideTheEdgeSnapZoneKeepsItsOwnScale() {
        // A caption on a 1080 x 1920 preview of a 16:9 video, 2 px from the video's left edge.
        DrawRect preview = new DrawRect(RuntimeEnvironment.getApplication(), null);
        preview.layout(0, 0, 1080, 1920);
        SlideScaleHelper helper = new SlideScaleHelper(preview);
        helper.viewWidth = 1080;
        helper.viewHeight = 607;
        ArrayList<PointF> corners = new ArrayList<>(Arrays.asList(
                new PointF(2, 800), new PointF(500, 800), new PointF(500, 900), new PointF(2, 900)));
        // The pinch has already entered the zone and snapped there.
        helper.isSliding = true;
        helper.scaleLocked = true;

        // Its next step, well away from 1, passes on the pinch's own scale.
        BeatPosition next = helper.getSlideScaleFactor(corners, 0f, 1.1f);
        assertEquals(1.1f, ((Number) next.getFirst()).floatValue(), 1e-6f);
    }
}

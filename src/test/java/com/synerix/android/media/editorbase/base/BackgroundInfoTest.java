/*
 * Checks that BackgroundInfo.resolveScaleMode reports the stored scale mode only while the
 * transform still matches the scale the mode recorded. It falls back to SCALE_MODE_DEFAULT once
 * the background is moved or rotated. deepCopy keeps the mode along with its transform.
 */
package com.synerix.android.media.editorbase.base;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BackgroundInfoTest {

    @Test
    public void scaleModeHoldsOnlyUntilTheBackgroundIsMoved() {
        BackgroundInfo info = new BackgroundInfo();
        info.setScaleX(1.5f);
        info.setScaleY(1.5f);
        info.setScaleMode(2);
        info.setScaleXInMode(1.5f);
        info.setScaleYInMode(1.5f);
        assertEquals(2, info.resolveScaleMode());

        info.setTransX(10f);
        assertEquals(BackgroundInfo.SCALE_MODE_DEFAULT, info.resolveScaleMode());
        info.setTransX(0f);
        // Setting the offset back to 0 still gives the default, so a lost mode does not come back.
        assertEquals(BackgroundInfo.SCALE_MODE_DEFAULT, info.resolveScaleMode());
    }

    @Test
    public void deepCopyKeepsTheScaleModeWithItsTransform() {
        BackgroundInfo info = new BackgroundInfo();
        info.setScaleX(2f);
        info.setScaleY(2f);
        info.setScaleMode(1);
        info.setScaleXInMode(2f);
        info.setScaleYInMode(2f);

        BackgroundInfo copy = info.deepCopy();
        // The rotation comes after the copy, so only the source loses mode 1 and the copy keeps
        // it.
        info.setRotation(90f);

        assertEquals(1, copy.resolveScaleMode());
        assertEquals(BackgroundInfo.SCALE_MODE_DEFAULT, info.resolveScaleMode());
    }
}

/*
 * Checks NvsAnimationInfo.split on a clip with in, loop and out animations. The first part keeps
 * the in and loop animations, and the second keeps only the out one. Each animation's duration is
 * cut to fit its part, and the source is left unchanged.
 */
package com.synerix.android.media.editorbase.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import core.BeatPosition;

import org.junit.Test;

public class NvsAnimationInfoTest {

    @Test
    public void splittingAClipGivesTheInAnimationToTheFirstPartAndTheOutToTheSecond() {
        NvsAnimationInfo info = new NvsAnimationInfo();
        info.setInAnimationPackageId("in-pkg");
        info.setInAnimationDurationInMS(500);
        info.setAnimationPackageId("loop-pkg");
        info.setOutAnimationPackageId("out-pkg");
        info.setOutAnimationDurationInMS(800);

        // A split at 300 ms of a 1000 ms clip cuts the 500 ms in animation to the 300 ms first
        // part. It cuts the 800 ms out animation to the 700 ms second part (1000 - 300).
        BeatPosition<NvsAnimationInfo, NvsAnimationInfo> parts = info.split(300, 1000);
        NvsAnimationInfo first = parts.getFirst();
        NvsAnimationInfo second = parts.getSecond();

        assertEquals(300, first.getInAnimationDurationInMS());
        assertFalse(first.hasOutAnimationPackageId());
        assertTrue(first.hasAnimationPackageId());
        assertFalse(second.hasInAnimationPackageId());
        assertEquals(700, second.getOutAnimationDurationInMS());
        assertEquals("out-pkg", second.getOutAnimationPackageId());
        // The parts are separate objects, so the source still has its 500 ms in animation.
        assertEquals(500, info.getInAnimationDurationInMS());
    }
}

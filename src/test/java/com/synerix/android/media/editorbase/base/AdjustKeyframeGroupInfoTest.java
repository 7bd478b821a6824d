/*
 * Checks how AdjustKeyframeGroupInfo creates adjustments. An ensure call creates an adjustment
 * only the first time. A lookup by type creates an unset vignette but gives null for blur.
 * deepCopy gives adjustments that change apart from the source.
 */
package com.synerix.android.media.editorbase.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdjustKeyframeGroupInfoTest {

    @Test
    public void adjustmentIsCreatedOnceAndKeepsItsIntensity() {
        AdjustKeyframeGroupInfo group = new AdjustKeyframeGroupInfo();

        group.ensureBrightnessAdjust(0.3f);
        // The second ensure call, with 0.9, returns the adjustment made by the first, so its value
        // stays 0.3.
        assertEquals(0.3f, group.ensureBrightnessAdjust(0.9f).getValue(), 0f);
        assertEquals(0.3f, group.getAdjustForType("brightness").getValue(), 0f);
        assertTrue(group.isAdjustValid("brightness"));

        // A lookup of an adjustment never set creates an unset one.
        assertEquals(AdjustKeyframeGroupInfo.NO_ADJUST_INTENSITY,
                group.getAdjustForType("vignette").getValue(), 0f);
        assertFalse(group.isIntensityValid("vignette"));
        // Unlike vignette, blur is not created by a lookup and comes back null.
        assertNull(group.getAdjustForType("blur"));
    }

    @Test
    public void copiedAdjustmentsAreIndependent() {
        AdjustKeyframeGroupInfo group = new AdjustKeyframeGroupInfo();
        group.ensureTintAdjust(0.2f);

        AdjustKeyframeGroupInfo copy = group.deepCopy();
        // Only the copy's tint is changed, so the source keeping 0.2 shows that the copy holds its
        // own adjustment object.
        copy.getTintAdjust().setIntensity(0.8f);

        assertEquals(0.2f, group.getTintAdjust().getValue(), 0f);
        // Only tint was ensured on the source, so the copy has no fade adjustment.
        assertNull(copy.getFadeAdjust());
    }
}

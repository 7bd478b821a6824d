/*
 * Checks SpeedInfo.differsFrom. A changed speed or keep-audio-pitch flag counts as a difference.
 * Speed status 2 counts only on the receiver's side, so the check is not symmetric.
 */
package com.synerix.android.media.editorbase.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SpeedInfoTest {

    @Test
    public void speedChangeIsSeenInSpeedPitchAndOnlyFromACurveStatus() {
        SpeedInfo current = new SpeedInfo();
        SpeedInfo other = new SpeedInfo();
        assertFalse(current.differsFrom(other));

        other.setSpeed(2f);
        assertTrue(current.differsFrom(other));

        // reset returns other to its defaults, so each check changes a single field.
        other.reset();
        other.setKeepAudioPitch(false);
        assertTrue(current.differsFrom(other));

        other.reset();
        other.setSpeedStatus(2);
        assertFalse(current.differsFrom(other));
        // With the roles swapped, the same pair differs.
        assertTrue(other.differsFrom(current));
    }
}

/*
 * Checks how VolumeInfo keeps a level and a mute flag apart, and that a keyframe synced from a
 * clip follows the clip's later volume changes.
 */
package com.synerix.android.media.editorbase.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class VolumeInfoTest {

    @Test
    public void muteSilencesAClipAndUnmutingAtZeroMakesItAudible() {
        VolumeInfo volume = new VolumeInfo();
        // Muting keeps the stored level (0.4), so it is still there to come back to.
        volume.updateVolume(0.4f);
        volume.updateMute(true);
        assertTrue(volume.isSilent());
        assertEquals(0.4f, volume.getVolume(), 0f);

        // Setting a new level clears the mute.
        volume.updateVolume(0.6f);
        assertFalse(volume.isMute());

        // A level of 0 counts as silent even though the clip is not muted; unmuting at 0 gives the
        // clip full volume (1) so it can be heard again.
        volume.updateVolume(0f);
        assertTrue(volume.isSilent());
        volume.updateMute(false);
        assertEquals(1f, volume.getVolume(), 0f);
        assertFalse(volume.isSilent());
    }

    @Test
    public void aKeyframeSetBackToFullVolumeReadsFullVolume() {
        MediaInfo clip = new MediaInfo();
        KeyframeInfo keyframe = new KeyframeInfo();
        clip.getVolumeInfo().updateVolume(0.5f);
        // Each syncFromMediaInfo call takes the clip's current volume. The second sync must
        // replace the 0.5 with 1, not keep the older value.
        keyframe.syncFromMediaInfo(clip);
        assertEquals(0.5f, keyframe.getVolumeOrDefault(), 0f);

        clip.getVolumeInfo().updateVolume(1f);
        keyframe.syncFromMediaInfo(clip);

        assertEquals(1f, keyframe.getVolumeOrDefault(), 0f);
    }
}

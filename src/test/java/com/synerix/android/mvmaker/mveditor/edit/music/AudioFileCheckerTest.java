/*
 * Tests audio-extension checks: matching ignores case, video files are rejected, a name with no
 * dot before mp3 is rejected, and an empty path is rejected.
 */
package com.synerix.android.mvmaker.mveditor.edit.music;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AudioFileCheckerTest {

    @Test
    public void onlyAudioExtensionsAreAcceptedWhateverTheirCase() {
        assertTrue(AudioFileChecker.isAudioFile("/sdcard/Music/Track.MP3"));
        assertTrue(AudioFileChecker.isAudioFile("/sdcard/Music/song.flac"));
        assertFalse(AudioFileChecker.isAudioFile("/sdcard/DCIM/clip.mp4"));
        assertFalse(AudioFileChecker.isAudioFile("/sdcard/Music/mp3"));
        assertFalse(AudioFileChecker.isAudioFile(""));
    }
}

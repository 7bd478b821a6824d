/*
 * Drives the editor's voice recording end to end under Robolectric. A helper opens the editor on a
 * one-clip project, grants the microphone permission, feeds it silent audio at real-time pace, and
 * opens the voice panel through the audio controller. The tests then tap the record button through
 * its countdown, recording and stop states. They check the ADTS file written, the take handed back
 * on the view model's voice channel, and the clip added to both the project and the engine
 * timeline. Further tests cover a take that is too short, a countdown that is cancelled, and
 * sample clipping in the PCM conversion.
 */
package com.synerix.android.mvmaker.mveditor.edit.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.meicam.sdk.NvsAudioClip;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.mveditor.edit.EditActivity;
import com.synerix.android.mvmaker.mveditor.edit.TimelineEditUtils;
import com.synerix.android.mvmaker.mveditor.edit.controller.AudioEditController;
import com.synerix.android.mvmaker.mveditor.edit.fragment.voice.RecorderSuccess;
import com.synerix.android.mvmaker.mveditor.edit.fragment.voice.VoiceBottomDialog;
import com.synerix.android.mvmaker.mveditor.edit.fragment.voice.VoiceResultParam;

import app.recording.RecordingState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class VoiceRecordTest {

    @After
    public void quietMicrophone() {
        // The audio source is installed through a static call on the shadow, so it is cleared
        // after each test to keep a later test from reading this microphone.
        ShadowAudioRecord.clearSource();
    }

    /**
     * Each step sleeps 50 ms of real time and then advances the main looper by the same 50 ms.
     * Recorder threads and main-thread callbacks therefore move forward together. For example,
     * run(1000) makes 20 steps, and a value that is not a multiple of 50 rounds up to the next
     * step.
     */
    private static void run(long millis) throws Exception {
        for (long t = 0; t < millis; t += 50) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    /** The editor on a project of one 5 s video (the engine stand-in reads this file). */
    private static EditActivity openEditorOnAFiveSecondVideo(Application app) throws Exception {
        File clip = new File(app.getFilesDir(), "a.mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            // The clip file holds a short text description rather than video. Its duration=5000000
            // is 5 s in microseconds, which matches the 5000 ms set on the MediaInfo below.
            out.write("NvsStandInCompiledTimeline\nduration=5000000\nwidth=1280\nheight=720\n".getBytes(StandardCharsets.UTF_8));
        }
        MediaInfo info = new MediaInfo();
        info.setLocalPath(clip.getPath());
        info.setMediaType(MediaInfo.TYPE_VIDEO);
        info.setName("a.mp4");
        info.setMimeType("video/mp4");
        info.setDurationMs(5000L);
        info.setTrimOutMs(5000L);
        info.setFixedDurationMs(5000L);
        info.setResolution(new kotlin.Pair<>(1280, 720));
        TimelineEditUtils.startProjectWithMedia(app, Collections.singletonList(info));
        // Starting a project launches the editor with an intent that Robolectric records instead
        // of running. That intent is fetched here and used to build the activity, so its extras
        // reach EditActivity.
        Intent edit = shadowOf(app).getNextStartedActivity();
        EditActivity editor = Robolectric.buildActivity(EditActivity.class, edit).setup().get();
        // Half a second of real and looper time lets the editor finish loading the project before
        // any test touches it.
        run(500);
        return editor;
    }

    private static AudioEditController audioController(EditActivity editor) {
        // The first AudioEditController among the manager's handlers is returned. If none is found
        // the result is null, and the caller dereferences it at once, so a missing controller
        // shows up as a NullPointerException.
        for (Object handler : editor.getViewControllerManager().handlers) {
            if (handler instanceof AudioEditController) {
                return (AudioEditController) handler;
            }
        }
        return null;
    }

    /** The voice panel of the editor, with the microphone allowed and giving silence at the pace of 44.1 kHz 16-bit stereo. */
    private static VoiceBottomDialog openVoicePanel(Application app) throws Exception {
        // Without this grant the recorder cannot open the microphone.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                try {
                    // 176400 bytes per second is 44100 samples × 2 channels × 2 bytes. A 3528-byte
                    // read therefore sleeps 20 ms, so the recorded length follows wall-clock time.
                    // If the read is interrupted, it reports 0 bytes instead.
                    Thread.sleep(size * 1000L / 176400);
                } catch (InterruptedException e) {
                    return 0;
                }
                return size;
            }
        });
        EditActivity editor = openEditorOnAFiveSecondVideo(app);
        // Audio > Record opens the voice panel.
        audioController(editor).addAudio("voice", null);
        run(500);
        // The tag lookup returns null if the panel was not shown, and the assertion below catches
        // that.
        VoiceBottomDialog voice = (VoiceBottomDialog) editor.getSupportFragmentManager().findFragmentByTag("VoiceBottomDialog");
        assertNotNull(voice);
        return voice;
    }

    @Test
    public void tappingRecordCountsDownRecordsTheVoiceToAnAacFileAndStopHandsTheTakeBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        VoiceBottomDialog voice = openVoicePanel(app);

        voice.binding.recordButton.performClick();
        // Start is the countdown state: the microphone is not taken until the countdown ends.
        assertEquals(RecordingState.Start, voice.binding.recordButton.getRecordState());
        // After the 3 s countdown the recorder takes the microphone.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(RecordingState.Recording, voice.binding.recordButton.getRecordState());
        AacRecorder recorder = voice.getEditViewModel().getRecorder();
        assertNotNull(recorder);
        // About one second of real time passes while the recorder encodes silence into the file.
        run(1000);

        // The voice goes to vidma/AudioRecord/voice_<time>.aac as ADTS frames.
        File file = new File(recorder.outputPath);
        assertEquals("AudioRecord", file.getParentFile().getName());
        // The name must be voice_ followed by exactly 14 digits and the .aac extension.
        assertTrue(file.getName().matches("voice_\\d{14}\\.aac"));
        assertTrue(file.length() > 0);
        byte[] head = new byte[2];
        try (FileInputStream in = new FileInputStream(file)) {
            assertEquals(2, in.read(head));
        }
        assertEquals(0xFF, head[0] & 0xFF);
        // The first 12 bits of an ADTS frame are all ones, so the check covers the whole first
        // byte but only the top half of the second byte.
        assertEquals(0xF0, head[1] & 0xF0);

        // Tapping again stops the take: the recorder hands back the file and how long it ran.
        voice.binding.recordButton.performClick();
        run(3000);
        // The first cached emission of the voice channel is taken as the take's outcome. Passing
        // the value as the assertion message shows what was emitted if it is not a success.
        Object result = voice.getEditViewModel().getVoiceChannel().getReplayCache().get(0);
        assertTrue(String.valueOf(result), result instanceof RecorderSuccess);
        VoiceResultParam take = ((RecorderSuccess) result).params;
        assertEquals(file.getPath(), take.path);
        assertFalse(take.cancel);
        // The lower bound of 500 ms is the shortest take that is kept, as the next test shows. The
        // upper bound of 3000 ms holds because about 1 s was recorded before stopping.
        assertTrue(String.valueOf(take.durationMs), take.durationMs >= 500 && take.durationMs < 3000);
        // The take is a voice clip on the project as long as the file's AAC frames (read by the engine).
        MediaEditProject project = StreamingProjectManager.currentProject;
        assertEquals(1, project.audioClips.size());
        MediaInfo clip = project.audioClips.get(0);
        assertEquals(file.getPath(), clip.getLocalPath());
        assertTrue(clip.getAudioInfo().isVoice());
        // The clip's out point minus its in point must match the take's duration within 200 ms.
        assertEquals(take.durationMs, clip.getOutPointMs() - clip.getInPointMs(), 200);
        NvsAudioClip onEngine = project.timeline.getAudioTrackByIndex(clip.getAudioTrackIndex()).getClipByIndex(0);
        assertEquals(file.getPath(), onEngine.getFilePath());
    }

    @Test
    public void aTakeStoppedBeforeHalfASecondStopsTheMicrophoneAndAddsNothing() throws Exception {
        VoiceBottomDialog voice = openVoicePanel(RuntimeEnvironment.getApplication());
        voice.binding.recordButton.performClick();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNotNull(voice.getEditViewModel().getRecorder());
        // Stopping after roughly 200 ms stays under the half-second minimum, so the take is
        // dropped instead of being handed back.
        run(200);

        voice.binding.recordButton.performClick();
        run(1000);

        // The recorder reference is cleared to null, the button returns to Idle, and no audio clip
        // is added to the project.
        assertEquals(null, voice.getEditViewModel().getRecorder());
        assertEquals(RecordingState.Idle, voice.binding.recordButton.getRecordState());
        assertTrue(StreamingProjectManager.currentProject.audioClips.isEmpty());
    }

    /** A gain that lifts a loud 16-bit sample past the range clips it instead of wrapping it to the other sign. */
    @Test
    public void aRaisedVolumeClipsALoudSampleInsteadOfWrappingIt() {
        // 24576 (0x6000, little-endian) at twice the volume.
        byte[] pcm = {0x00, 0x60};
        byte[] out = audio.encode.AudioEncoder.convertPcm(new media.AudioBuffer(pcm, 2, 1, 2.0f), 1);
        // The low byte is masked to stay unsigned, and the high byte is shifted with its sign.
        // 24576 doubled is 49152, above 32767. It must come out as 32767, not as 49152 − 65536 =
        // −16384, which is what wrapping would give.
        assertEquals(32767, (short) ((out[0] & 0xFF) | (out[1] << 8)));
    }

    @Test
    public void aTapDuringTheCountdownCancelsItAndTheButtonCanStartAgain() throws Exception {
        VoiceBottomDialog voice = openVoicePanel(RuntimeEnvironment.getApplication());
        voice.binding.recordButton.performClick();
        // One second into the three-second countdown, a second tap arrives before the microphone
        // is taken.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        voice.binding.recordButton.performClick();
        // Idling past the point where the countdown would have ended shows that recording never
        // starts.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        assertEquals(RecordingState.Idle, voice.binding.recordButton.getRecordState());
        assertEquals(null, voice.getEditViewModel().getRecorder());
        // A third tap must begin a fresh countdown, which proves the cancel left the button
        // usable.
        voice.binding.recordButton.performClick();
        assertEquals(RecordingState.Start, voice.binding.recordButton.getRecordState());
    }
}

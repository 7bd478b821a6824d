/*
 * Holds the capture side of a recording: the microphone and internal-audio VidmaAudioRecord
 * instances, a handler thread that receives control messages, and flags shared across threads.
 * createRecordParams builds AudioRecord settings from the encode config. release posts a final
 * message and then shuts the handler thread down, and finish releases both recorders.
 */
package com.synerix.android.mvmaker.mveditor.edit.record;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import audio.AudioFrame;
import audio.AudioRecordParams;
import com.synerix.android.lib.log.LogHelper;
import audio.encode.AudioEncodeConfig;
import lazy.LazyHolder;
import lazyinit.LazyFactory;
import threads.TaggedHandlerThread;
import app.util.CommonUtils;

public final class AudioRecorderV2 {
    public AudioEncoderCallback callback;
    /**
     * These flags are volatile, so a write on one thread is seen on others, as when
     * AacRecorder.stop sets stopRequested.
     */
    public volatile boolean released;
    public volatile boolean stopRequested;
    public volatile boolean isRecording;
    public TaggedHandlerThread handlerThread;
    public Handler handler;
    public VidmaAudioRecord micRecorder;
    public VidmaAudioRecord internalRecorder;
    public int logCount;
    /**
     * Set to true by RecordingConfigCallback when the platform reports this client as silenced.
     */
    public volatile boolean clientSilenced;
    public long lastPts;
    public boolean hasOutput;
    public boolean paused;
    public boolean emptyRead;
    public final AudioEncodeConfig config;
    public volatile boolean readIdle;
    public int channelCount;
    public final LazyHolder executors;
    public final AudioFrame frameData;

    public AudioRecorderV2(AudioEncodeConfig audioEncodeConfig) {
        this.config = audioEncodeConfig;
        this.readIdle = true;
        this.channelCount = -1;
        this.executors = LazyFactory.create(RecorderDefaults.Companion.getExecutorsInstance());
        this.frameData = new AudioFrame(null, null, 1, 0L, false);
    }

    public final AudioRecordParams createRecordParams(int channelConfig) {
        AudioRecordParams params = new AudioRecordParams();
        params.sampleRate = 44100;
        // All three defaults are replaced below, so the result depends only on the config and
        // channelConfig.
        params.channelConfig = 12;
        params.audioFormat = 2;
        AudioEncodeConfig audioEncodeConfig = this.config;
        params.sampleRate = audioEncodeConfig.sampleRate;
        // Sample rate times channel count; for example, 44100 Hz with 2 channels gives 88200.
        params.samplesPerSecond = audioEncodeConfig.sampleRate * audioEncodeConfig.channelCount;
        params.audioFormat = audioEncodeConfig.bitDepth;
        params.channelConfig = channelConfig;
        return params;
    }

    public final void release() {
        if (CommonUtils.isLevelEnabled(2)) {
            Log.v("AudioRecorderV2", "release()");
            if (CommonUtils.debugEnabled) {
                LogHelper.verbose("AudioRecorderV2", "release()");
            }
        }
        // Only the first call posts the message and quits the thread.
        if (this.released) {
            return;
        }
        this.released = true;
        Handler handler = this.handler;
        if (handler != null) {
            // The message is posted before quitSafely, which still delivers messages already due,
            // so the handler sees it before the looper stops.
            handler.sendEmptyMessage(10002);
        }
        HandlerThread handlerThread = this.handlerThread;
        if (handlerThread != null) {
            handlerThread.quitSafely();
        }
    }

    public final void finish() {
        if (CommonUtils.isLevelEnabled(2)) {
            Log.v("AudioRecorderV2", "releaseRecorder()");
            if (CommonUtils.debugEnabled) {
                LogHelper.verbose("AudioRecorderV2", "releaseRecorder()");
            }
        }
        VidmaAudioRecord audioRecorder = this.micRecorder;
        if (audioRecorder != null) {
            audioRecorder.release();
        }
        // Both fields are cleared, so a later call only logs.
        this.micRecorder = null;
        VidmaAudioRecord audioRecorder2 = this.internalRecorder;
        if (audioRecorder2 != null) {
            audioRecorder2.release();
        }
        this.internalRecorder = null;
    }
}

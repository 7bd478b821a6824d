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
import thread.RecordHandlerThread;
import app.util.CommonUtils;

/**
 * Owns the primary and secondary AudioRecord wrappers and the handler thread that drives them.
 */
public final class AudioRecorderV2 {
    public AudioEncoderCallback encoderCallback;
    public volatile boolean released;
    public volatile boolean stopRequested;
    public volatile boolean running;
    public RecordHandlerThread handlerThread;
    public Handler handler;
    public VidmaAudioRecord primaryRecord;
    public VidmaAudioRecord secondaryRecord;
    public int frameCount;
    public volatile boolean clientSilenced;
    public long startTimeUs;
    public boolean micStarted;
    public boolean internalStarted;
    public final AudioEncodeConfig config;
    public volatile boolean firstRead;
    public int sourceIndex;
    public final LazyHolder lazyValue;
    public final AudioFrame emptyFrame;

    public AudioRecorderV2(AudioEncodeConfig audioEncodeConfig) {
        this.config = audioEncodeConfig;
        this.firstRead = true;
        // Starts at -1 until code elsewhere assigns a value.
        this.sourceIndex = -1;
        this.lazyValue = LazyFactory.create(RecorderLazyInitializer.INSTANCE);
        this.emptyFrame = new AudioFrame(null, null, 1, 0L, false);
    }

    public final AudioRecordParams createParams(int channelConfig) {
        AudioRecordParams params = new AudioRecordParams();
        // These three defaults are all overwritten below, so every field comes from config and the
        // argument.
        params.sampleRate = 44100;
        params.channelConfig = 12;
        params.audioFormat = 2;
        AudioEncodeConfig audioEncodeConfig = this.config;
        params.sampleRate = audioEncodeConfig.sampleRate;
        // For example, 44100 Hz with 2 channels gives 88200.
        params.samplesPerSecond = audioEncodeConfig.sampleRate * audioEncodeConfig.channelCount;
        params.audioFormat = audioEncodeConfig.audioFormat;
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
        // Guarded so repeated calls do nothing beyond logging.
        if (this.released) {
            return;
        }
        this.released = true;
        Handler handler = this.handler;
        if (handler != null) {
            handler.sendEmptyMessage(10002);
        }
        HandlerThread handlerThread = this.handlerThread;
        if (handlerThread != null) {
            // Quit comes after the message is sent: quitSafely still runs messages already queued,
            // while a message posted after quitting would be rejected.
            handlerThread.quitSafely();
        }
    }

    public final void releaseRecorder() {
        if (CommonUtils.isLevelEnabled(2)) {
            Log.v("AudioRecorderV2", "releaseRecorder()");
            if (CommonUtils.debugEnabled) {
                LogHelper.verbose("AudioRecorderV2", "releaseRecorder()");
            }
        }
        // Each wrapper is released and then nulled, so calling this again does nothing beyond
        // logging.
        VidmaAudioRecord audioRecorder = this.primaryRecord;
        if (audioRecorder != null) {
            audioRecorder.release();
        }
        this.primaryRecord = null;
        VidmaAudioRecord audioRecorder2 = this.secondaryRecord;
        if (audioRecorder2 != null) {
            audioRecorder2.release();
        }
        this.secondaryRecord = null;
    }
}

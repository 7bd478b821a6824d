/*
 * Wraps one Android AudioRecord for a single audio source and turns each raw read into an
 * AudioChunk with data, read result, channel count and duration. create must succeed before read
 * returns data. It sizes the buffer from getMinBufferSize, works out the duration of a 1024-frame
 * block from the sample rate, and attaches echo cancelling, noise suppression and gain control for
 * the MIC_AND_INTERNAL source. It keeps the AudioRecord only if it initialized. read converts the
 * bytes read into frames and a duration, caching both by size, and release stops and frees the
 * record and its effects.
 */
package com.synerix.android.mvmaker.mveditor.edit.record;

import android.media.AudioRecord;
import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.AutomaticGainControl;
import android.media.audiofx.NoiseSuppressor;
import android.util.Log;
import android.util.SparseIntArray;
import android.util.SparseLongArray;

import audio.AudioRecordParams;
import audio.AudioSource;
import com.synerix.android.lib.log.LogHelper;
import logging.LogStrings;
import app.util.CommonUtils;

public final class VidmaAudioRecord {
    public AudioRecord audioRecord;
    /**
     * Set by create even when creation fails; read and isStereo take the channel layout and sample
     * format from it.
     */
    public AudioRecordParams config;
    public AudioSource source;
    /**
     * Counts logged reads; logging stops after 50.
     */
    public int readLogCount;
    public AutomaticGainControl agc;
    public AcousticEchoCanceler aec;
    public NoiseSuppressor ns;
    /**
     * Duration in microseconds of 1024 frames; the default equals the value create computes for
     * 44100 Hz.
     */
    public long frameDurationUs = 23219L;
    /**
     * Maps frame count to duration in microseconds; read adds one entry per distinct frame count.
     */
    public final SparseLongArray durationCache = new SparseLongArray(2);
    /**
     * Maps read size in bytes to frame count; the channel count and sample format seen at the
     * first read of that size stay in the entry.
     */
    public final SparseIntArray frameCountCache = new SparseIntArray(2);
    /**
     * Every read reuses this one chunk and overwrites its fields, so a caller must copy what it
     * needs before reading again.
     */
    public final AudioChunk chunk = new AudioChunk(this);

    public final boolean create(AudioSource audioSource, AudioRecordParams audioRecordParams) {
        // config and source are stored first, so they stay set even if create returns false.
        this.config = audioRecordParams;
        this.source = audioSource;
        // getMinBufferSize returns a negative error value when the sample rate, channel and format
        // combination is not supported.
        int minBufferSize = AudioRecord.getMinBufferSize(audioRecordParams.sampleRate, audioRecordParams.channelConfig, audioRecordParams.audioFormat);
        if (CommonUtils.isLevelEnabled(2)) {
            String str = coil.fetch.d_2.g("createAudioRecord minBytes : ", minBufferSize, "VidmaAudioRecord");
            if (CommonUtils.debugEnabled) {
                LogHelper.verbose("VidmaAudioRecord", str);
            }
        }
        // A non-positive minimum buffer size is logged here but only rejected after
        // frameDurationUs has been updated.
        if (minBufferSize <= 0) {
            CommonUtils.logError("VidmaAudioRecord", new AudioRecordArgsError(audioRecordParams));
        }
        // The division truncates, so 44100 gives 1024000000 / 44100 = 23219 and 48000
        // gives 1024000000 / 48000 = 21333. A sample rate of zero makes the divisor zero and throws
        // ArithmeticException.
        this.frameDurationUs = 1024L * 1000000L / audioRecordParams.sampleRate;
        if (minBufferSize <= 0) {
            return false;
        }
        if (CommonUtils.isLevelEnabled(2)) {
            String paramsStr = audioRecordParams.toString();
            Log.v("VidmaAudioRecord", paramsStr);
            if (CommonUtils.debugEnabled) {
                LogHelper.verbose("VidmaAudioRecord", paramsStr);
            }
        }
        // The buffer is twice the reported minimum; for example, a minimum of 3840 bytes gives
        // 7680.
        AudioRecord audioRecord = new AudioRecord(1, audioRecordParams.sampleRate, audioRecordParams.channelConfig, audioRecordParams.audioFormat, minBufferSize * 2);
        // Recording mic and internal audio together enables the available voice effects.
        if (audioSource == AudioSource.MIC_AND_INTERNAL) {
            Boolean bool = null;
            if (AcousticEchoCanceler.isAvailable()) {
                // Each effect attaches to this record's audio session; if create returns null, the
                // effect stays off and its log line shows null.
                AcousticEchoCanceler create = AcousticEchoCanceler.create(audioRecord.getAudioSessionId());
                this.aec = create;
                if (create != null) {
                    create.setEnabled(true);
                }
                AudioEffect audioEffect = this.aec;
                Boolean valueOf = audioEffect != null ? Boolean.valueOf(audioEffect.getEnabled()) : null;
                if (CommonUtils.isLevelEnabled(2)) {
                    String aecStr = "aec enabled = " + valueOf;
                    Log.v("VidmaAudioRecord", aecStr);
                    if (CommonUtils.debugEnabled) {
                        LogHelper.verbose("VidmaAudioRecord", aecStr);
                    }
                }
            } else if (CommonUtils.isLevelEnabled(2)) {
                Log.v("VidmaAudioRecord", "aec is not available");
                if (CommonUtils.debugEnabled) {
                    LogHelper.verbose("VidmaAudioRecord", "aec is not available");
                }
            }
            if (NoiseSuppressor.isAvailable()) {
                NoiseSuppressor create2 = NoiseSuppressor.create(audioRecord.getAudioSessionId());
                this.ns = create2;
                if (create2 != null) {
                    create2.setEnabled(true);
                }
                AudioEffect audioEffect2 = this.ns;
                Boolean valueOf2 = audioEffect2 != null ? Boolean.valueOf(audioEffect2.getEnabled()) : null;
                if (CommonUtils.isLevelEnabled(2)) {
                    String nsStr = "ns enabled = " + valueOf2;
                    Log.v("VidmaAudioRecord", nsStr);
                    if (CommonUtils.debugEnabled) {
                        LogHelper.verbose("VidmaAudioRecord", nsStr);
                    }
                }
            } else if (CommonUtils.isLevelEnabled(2)) {
                Log.v("VidmaAudioRecord", "ns is not available");
                if (CommonUtils.debugEnabled) {
                    LogHelper.verbose("VidmaAudioRecord", "ns is not available");
                }
            }
            if (AutomaticGainControl.isAvailable()) {
                AutomaticGainControl create3 = AutomaticGainControl.create(audioRecord.getAudioSessionId());
                this.agc = create3;
                if (create3 != null) {
                    create3.setEnabled(true);
                }
                AudioEffect audioEffect3 = this.agc;
                if (audioEffect3 != null) {
                    bool = Boolean.valueOf(audioEffect3.getEnabled());
                }
                if (CommonUtils.isLevelEnabled(2)) {
                    String agcStr = "agc enabled = " + bool;
                    Log.v("VidmaAudioRecord", agcStr);
                    if (CommonUtils.debugEnabled) {
                        LogHelper.verbose("VidmaAudioRecord", agcStr);
                    }
                }
            } else if (CommonUtils.isLevelEnabled(2)) {
                Log.v("VidmaAudioRecord", "agc is not available");
                if (CommonUtils.debugEnabled) {
                    LogHelper.verbose("VidmaAudioRecord", "agc is not available");
                }
            }
        }
        // When getState reports 0, the record and any effects made above are released, and the
        // audioRecord field keeps its earlier value.
        if (audioRecord.getState() == 0) {
            CommonUtils.logError("VidmaAudioRecord", new AudioRecordNewArgsError(audioRecordParams));
            audioRecord.release();
            if (this.agc != null) {
                this.agc.release();
                this.agc = null;
            }
            if (this.ns != null) {
                this.ns.release();
                this.ns = null;
            }
            if (this.aec != null) {
                this.aec.release();
                this.aec = null;
            }
            return false;
        }
        if (CommonUtils.isLevelEnabled(4)) {
            String str2 = "created AudioRecord " + audioRecord + ", MinBufferSize= " + minBufferSize;
            Log.i("VidmaAudioRecord", str2);
            if (CommonUtils.debugEnabled) {
                LogHelper.info("VidmaAudioRecord", str2);
            }
        }
        if (CommonUtils.isLevelEnabled(4)) {
            String frameStr = LogStrings.logInfo("size in frame ", audioRecord.getBufferSizeInFrames(), "VidmaAudioRecord");
            if (CommonUtils.debugEnabled) {
                LogHelper.info("VidmaAudioRecord", frameStr);
            }
        }
        if (CommonUtils.isLevelEnabled(2)) {
            String channelStr = "record channels isStereo = " + isStereo() + ", source = " + audioSource;
            Log.v("VidmaAudioRecord", channelStr);
            if (CommonUtils.debugEnabled) {
                LogHelper.verbose("VidmaAudioRecord", channelStr);
            }
        }
        // Only a fully created record is stored; read uses it from here on.
        this.audioRecord = audioRecord;
        return true;
    }

    /**
     * True only when a config exists and its channelConfig is 12, so before create it is always
     * false.
     */
    public final boolean isStereo() {
        AudioRecordParams audioRecordParams = this.config;
        return audioRecordParams != null && audioRecordParams.channelConfig == 12;
    }

    // Reads one buffer and works out how long it lasts, caching the results per read size.
    public final AudioChunk read() {
        int channelCount;
        // Stereo reads take 4096 bytes and mono reads 2048, so with 2-byte samples both hold 1024
        // frames.
        if (isStereo()) {
            channelCount = 2;
        } else {
            channelCount = 1;
        }
        int bufferSize;
        if (channelCount == 2) {
            bufferSize = 4096;
        } else {
            bufferSize = 2048;
        }
        byte[] bArr = new byte[bufferSize];
        AudioRecord audioRecord = this.audioRecord;
        int readBytes;
        if (audioRecord != null) {
            readBytes = audioRecord.read(bArr, 0, bufferSize);
        } else {
            // Without an AudioRecord the read counts as failed with result -100, the same as
            // AudioChunk's initial value.
            readBytes = -100;
        }
        String sourceName = null;
        // A negative result, either an AudioRecord error code or -100, clears data and leads to a
        // duration of 0.
        if (readBytes < 0) {
            AudioChunk audioChunk = this.chunk;
            audioChunk.readResult = readBytes;
            audioChunk.data = null;
        } else {
            AudioChunk audioChunk = this.chunk;
            audioChunk.readResult = readBytes;
            audioChunk.data = bArr;
        }
        long durationUs;
        if (readBytes >= 0) {
            AudioSource audioSource = this.source;
            if (audioSource != null) {
                sourceName = audioSource.name();
            }
            // -1 marks a byte count not seen before; read sizes on this path are never negative.
            int frames = this.frameCountCache.get(readBytes, -1);
            if (frames == -1) {
                int channels = channelCount != 0 ? channelCount : 1;
                AudioRecordParams audioRecordParams = this.config;
                // Format value 2 counts as two bytes per sample, and any other format as one.
                int bytesPerSample = audioRecordParams != null && audioRecordParams.audioFormat == 2 ? 2 : 1;
                // Example: a full stereo read of 4096 bytes at format 2 gives 4096 / 2 / 2 = 1024
                // frames, and a short read of 2000 bytes gives 500.
                frames = readBytes / channels / bytesPerSample;
                this.frameCountCache.put(readBytes, frames);
            }
            durationUs = this.durationCache.get(frames, -1L);
            // Computed once per frame count; the float result is truncated toward zero by the cast
            // to long.
            if (durationUs == -1L) {
                // Scales one AAC frame duration by frames / 1024. At 44100 Hz, 1024 frames give
                // 23219 µs and 512 frames give 11609 µs.
                durationUs = (long) ((float) frames / 1024 * this.frameDurationUs);
                this.durationCache.put(frames, durationUs);
            }
            int logCount = this.readLogCount;
            // Only the first 50 successful reads are logged.
            if (logCount < 50) {
                this.readLogCount = logCount + 1;
                if (CommonUtils.isLevelEnabled(2)) {
                    String readStr = "totalByte = " + readBytes + ", frameUs = " + durationUs + " ,source = " + sourceName;
                    Log.v("VidmaAudioRecord", readStr);
                    if (CommonUtils.debugEnabled) {
                        LogHelper.verbose("VidmaAudioRecord", readStr);
                    }
                }
            }
        } else {
            durationUs = 0L;
        }
        AudioChunk audioChunk = this.chunk;
        // The shared chunk is updated on every path, so a failed read also resets its duration and
        // channel count.
        audioChunk.durationUs = durationUs;
        audioChunk.channelCount = channelCount;
        return audioChunk;
    }

    /**
     * Stops the record before releasing it, then clears audioRecord, so later reads return -100
     * and a second release skips both record calls.
     */
    public final void release() {
        if (CommonUtils.isLevelEnabled(2)) {
            String releaseStr = "releaseRecorder(), source = " + this.source;
            Log.v("VidmaAudioRecord", releaseStr);
            if (CommonUtils.debugEnabled) {
                LogHelper.verbose("VidmaAudioRecord", releaseStr);
            }
        }
        AudioRecord audioRecord = this.audioRecord;
        if (audioRecord != null) {
            audioRecord.stop();
        }
        AudioRecord audioRecord2 = this.audioRecord;
        if (audioRecord2 != null) {
            audioRecord2.release();
        }
        this.audioRecord = null;
        AudioEffect audioEffect = this.agc;
        if (audioEffect != null) {
            audioEffect.release();
        }
        AudioEffect audioEffect2 = this.ns;
        if (audioEffect2 != null) {
            audioEffect2.release();
        }
        AudioEffect audioEffect3 = this.aec;
        if (audioEffect3 != null) {
            audioEffect3.release();
        }
    }
}

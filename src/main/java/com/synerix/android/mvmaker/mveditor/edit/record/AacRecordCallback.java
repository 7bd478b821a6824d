/*
 * Receives encoder output for an AacRecorder and writes it as an ADTS-framed AAC file. When the
 * output format is known, it builds the recorder's AdtsWriter from the encode config and opens a
 * buffered stream on outputPath. Each encoded buffer is then written as one framed packet. Errors
 * from any step go through AacRecorder.handleError, and onFinished releases the audio recorder,
 * closes the stream and notifies the recorder's callback. onFormatChanged has to run before
 * onEncodedData, because frames are skipped while adtsWriter is null.
 */
package com.synerix.android.mvmaker.mveditor.edit.record;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.util.Log;

import callbacks.EncoderListener;
import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.mvmaker.mveditor.edit.VoiceRecorderCallback;
import audio.encode.AudioEncodeConfig;
import app.util.CommonUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public final class AacRecordCallback implements EncoderListener {
    public final AacRecorder recorder;
    public final AudioEncodeConfig config;

    public AacRecordCallback(AacRecorder recorder, AudioEncodeConfig config) {
        this.recorder = recorder;
        this.config = config;
    }

    @Override
    public final void onFormatChanged(MediaFormat mediaFormat) throws FileNotFoundException {
        String str = "output format: " + mediaFormat;
        if (CommonUtils.isLevelEnabled(2)) {
            Log.v("AacRecorder", str);
            if (CommonUtils.debugEnabled) {
                LogHelper.verbose("AacRecorder", str);
            }
        }
        AacRecorder aacRecorder = this.recorder;
        // Without an output path no writer is made, and the missing file is reported through
        // onError instead of being thrown.
        if (aacRecorder.outputPath != null) {
            // The writer starts with fixed values (profile 2, the index for 44100, two channels),
            // which the block below replaces with the config's values.
            AdtsWriter writer = new AdtsWriter();
            writer.profile = 2;
            writer.sampleRateIndex = AdtsWriter.getSampleRateIndex(44100);
            writer.channelCount = 2;
            aacRecorder.adtsWriter = writer;
            AdtsWriter adtsWriter2 = this.recorder.adtsWriter;
            if (adtsWriter2 != null) {
                AudioEncodeConfig encodeConfig = this.config;
                int sampleRate = encodeConfig.sampleRate;
                int channelCount = encodeConfig.channelCount;
                int aacProfile = encodeConfig.profile;
                adtsWriter2.sampleRateIndex = AdtsWriter.getSampleRateIndex(sampleRate);
                adtsWriter2.channelCount = channelCount;
                adtsWriter2.profile = aacProfile;
            }
            AacRecorder aacRecorder2 = this.recorder;
            AdtsWriter adtsWriter3 = aacRecorder2.adtsWriter;
            if (adtsWriter3 != null) {
                String path = aacRecorder2.outputPath;
                // FileOutputStream throws FileNotFoundException if the path cannot be opened; that
                // exception leaves this method, unlike the null-path case.
                adtsWriter3.outputStream = new BufferedOutputStream(new FileOutputStream(new File(path)));
            }
            return;
        }
        onError(new FileNotFoundException("output file is null"));
    }

    @Override
    public final void onError(Exception exc) {
        if (CommonUtils.isLevelEnabled(2)) {
            Log.v("AacRecorder", "out put error");
            if (CommonUtils.debugEnabled) {
                LogHelper.verbose("AacRecorder", "out put error");
            }
        }
        AacRecorder.handleError(this.recorder, exc);
    }

    @Override
    public final void onEncodedData(ByteBuffer byteBuffer, MediaCodec.BufferInfo bufferInfo) {
        AacRecorder aacRecorder = this.recorder;
        int i = aacRecorder.outputLogCount;
        // Only the first 50 buffers are logged; outputLogCount stays at 50 afterwards.
        if (i < 50) {
            int i10 = i + 1;
            aacRecorder.outputLogCount = i10;
            if (CommonUtils.isLevelEnabled(2)) {
                String sb = "pts = " + bufferInfo.presentationTimeUs + " size = " + bufferInfo.size;
                Log.v("AacRecorder", sb);
                if (CommonUtils.debugEnabled) {
                    LogHelper.verbose("AacRecorder", sb);
                }
            }
        }
        try {
            AdtsWriter adtsWriter = this.recorder.adtsWriter;
            if (adtsWriter != null) {
                adtsWriter.writeFrame(byteBuffer, bufferInfo);
            }
        } catch (Exception e10) {
            // A write failure goes to onError, which stops the recorder and reports to its
            // callback for the first failure only.
            onError(e10);
        }
    }

    @Override
    public final void onFinished() {
        try {
            AacRecorder aacRecorder = this.recorder;
            if (CommonUtils.isLevelEnabled(2)) {
                Log.v("AacRecorder", "release");
                if (CommonUtils.debugEnabled) {
                    LogHelper.verbose("AacRecorder", "release");
                }
            }
            AudioRecorderV2 audioRecorderV2 = aacRecorder.audioRecorder;
            // The audio recorder is released before the stream is closed and before the callback
            // hears onFinish.
            if (audioRecorderV2 != null) {
                audioRecorderV2.release();
            }
            AdtsWriter adtsWriter = this.recorder.adtsWriter;
            if (adtsWriter != null) {
                OutputStream outputStream = adtsWriter.outputStream;
                if (outputStream != null) {
                    outputStream.close();
                }
            }
            VoiceRecorderCallback voiceRecorderCallback = this.recorder.callback;
            if (voiceRecorderCallback != null) {
                voiceRecorderCallback.onFinish();
            }
            // A failure anywhere in this block skips this reset and calls the callback's onError
            // directly rather than handleError, so failed stays unchanged.
            this.recorder.startTimestamp = -1L;
        } catch (Exception e10) {
            e10.printStackTrace();
            VoiceRecorderCallback voiceRecorderCallback2 = this.recorder.callback;
            if (voiceRecorderCallback2 != null) {
                voiceRecorderCallback2.onError(e10);
            }
        }
    }
}

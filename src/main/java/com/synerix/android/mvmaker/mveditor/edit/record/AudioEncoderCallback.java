/*
 * Routes the encoder's error and finish events back to an AacRecorder. Errors go to
 * AacRecorder.handleError. Finishing either queues an end-of-stream request on the encoder's
 * handler or releases the encoder, depending on whether the recording failed.
 */
package com.synerix.android.mvmaker.mveditor.edit.record;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import callbacks.EncoderErrorListener;
import com.synerix.android.lib.log.LogHelper;
import audio.encode.AudioEncodeConfig;
import audio.encode.AudioEncoder;
import audio.encode.EncodeRequest;
import app.util.CommonUtils;

public final class AudioEncoderCallback implements EncoderErrorListener {
    public final AacRecorder recorder;
    public final AudioEncodeConfig config;

    public AudioEncoderCallback(AacRecorder recorder, AudioEncodeConfig config) {
        this.recorder = recorder;
        this.config = config;
    }

    @Override
    public final void onError(Exception exc) {
        AacRecorder.handleError(this.recorder, exc);
    }

    // Sends an end-of-stream frame to the encoder, or releases it directly after a failure.
    @Override
    public final void onFinished() {
        AacRecorder aacRecorder = this.recorder;
        // failed is volatile in AacRecorder, so a failure set on another thread is seen here.
        if (!aacRecorder.failed) {
            AudioEncoder audioEncoder = aacRecorder.audioEncoder;
            if (audioEncoder != null) {
                if (CommonUtils.isLevelEnabled(2)) {
                    Log.v("AudioEncoderTask", "send end Frame");
                    if (CommonUtils.debugEnabled) {
                        LogHelper.verbose("AudioEncoderTask", "send end Frame");
                    }
                }
                EncodeRequest encodeRequest = new EncodeRequest(audioEncoder);
                encodeRequest.endOfStream = true;
                Message obtain = Message.obtain();
                // The request is posted as message 10002 with endOfStream set; if the encoder has
                // no handler, the message is never sent.
                obtain.what = 10002;
                obtain.obj = encodeRequest;
                Handler handler = audioEncoder.handler;
                if (handler != null) {
                    handler.sendMessage(obtain);
                }
            }
        } else {
            AudioEncoder audioEncoder2 = aacRecorder.audioEncoder;
            if (audioEncoder2 != null) {
                // After a failure no end frame is queued, and the encoder is released at once.
                audioEncoder2.release();
            }
        }
    }
}

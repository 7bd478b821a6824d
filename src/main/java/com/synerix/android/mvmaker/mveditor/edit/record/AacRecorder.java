/*
 * Holds the shared state of one AAC voice recording, which its encoder and recorder callbacks read
 * and write. handleError reports a failure, and stop asks the AudioRecorderV2 to stop by posting a
 * message to its handler.
 */
package com.synerix.android.mvmaker.mveditor.edit.record;

import android.os.Handler;
import android.util.Log;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.mvmaker.mveditor.edit.VoiceRecorderCallback;
import audio.encode.AudioEncoder;
import app.util.CommonUtils;

public final class AacRecorder {
    public AudioRecorderV2 audioRecorder;
    public AudioEncoder audioEncoder;
    public int outputLogCount;
    public AdtsWriter adtsWriter;
    public VoiceRecorderCallback callback;
    /**
     * Volatile, so a failure flagged on one thread is seen by the others; once true, handleError
     * no longer stops or notifies.
     */
    public volatile boolean failed;
    public String outputPath;
    /**
     * Reset to -1 after an error or a finished recording.
     */
    public long startTimestamp;

    public static final void handleError(AacRecorder aacRecorder, Exception exc) {
        exc.printStackTrace();
        CommonUtils.logError("AacRecorder", new RecorderErrorStopMessage(exc));
        // The failed flag makes stop and callback.onError run for the first error only; later
        // errors are still printed and logged.
        if (!aacRecorder.failed) {
            aacRecorder.failed = true;
            aacRecorder.stop();
            VoiceRecorderCallback voiceRecorderCallback = aacRecorder.callback;
            if (voiceRecorderCallback != null) {
                voiceRecorderCallback.onError(exc);
            }
        }
        aacRecorder.startTimestamp = -1L;
    }

    public final void stop() {
        AudioEncoder audioEncoder = this.audioEncoder;
        boolean z10 = audioEncoder != null ? audioEncoder.isMute() : false;
        if (CommonUtils.isLevelEnabled(2)) {
            String str = "stop, is internal mute = " + z10;
            Log.v("AacRecorder", str);
            if (CommonUtils.debugEnabled) {
                LogHelper.verbose("AacRecorder", str);
            }
        }
        AudioRecorderV2 audioRecorderV2 = this.audioRecorder;
        if (audioRecorderV2 != null) {
            if (CommonUtils.isLevelEnabled(2)) {
                Log.v("AudioRecorderV2", "stop");
                if (CommonUtils.debugEnabled) {
                    LogHelper.verbose("AudioRecorderV2", "stop");
                }
            }
            // stopRequested keeps repeated stop calls from posting message 10004 more than once;
            // the flag is set even when there is no handler to post to.
            if (!audioRecorderV2.stopRequested) {
                audioRecorderV2.stopRequested = true;
                Handler handler = audioRecorderV2.handler;
                if (handler != null) {
                    handler.sendEmptyMessage(10004);
                }
            }
        }
    }
}

package com.synerix.android.mvmaker.mveditor.edit.fragment.backward;

import android.util.Log;

import com.synerix.android.lib.log.LogHelper;
import com.meicam.sdk.NvsMediaFileConvertor;

import format.StringFormatter;

import app.util.CommonUtils;

import kotlinx.coroutines.channels.r_2;
import kotlinx.coroutines.channels.s_2;

/**
 * Turns converter events into Event values on the channel (update, done, failed). Progress
 * values are shifted by progressOffset percent.
 */
public final class BackwardConvertCallback implements NvsMediaFileConvertor.MeidaFileConvertorCallback {

    /**
     * What the reverse dialog is told: the reversed file is done (its path and the convert task
     * id), the conversion failed, or it moved on (progress as a fraction, 0.42 for 42%).
     */
    public static class Event {
        /** The conversion failed. */
        public static final Event OnReachFail = new Event();

        public static final class OnReach100 extends Event {
            public final String resultPath;
            public final long id;

            public OnReach100(String resultPath, long id) {
                this.resultPath = resultPath;
                this.id = id;
            }
        }

        public static final class OnReachUpdate extends Event {
            public final float progress;

            public OnReachUpdate(float progress) {
                this.progress = progress;
            }
        }
    }
    public final s_2 channel;
    public final int progressOffset;

    public BackwardConvertCallback(int progressOffset, s_2 channel) {
        this.progressOffset = progressOffset;
        this.channel = channel;
    }

    @Override
    public final void notifyAudioMuteRage(long taskId, long startTime, long endTime) {
    }

    @Override
    public final void onFinish(long taskId, String srcPath, String dstPath, int errorCode) {
        if (CommonUtils.isLevelEnabled(4)) {
            String message = StringFormatter.appendInt("method->startConvertMedia onFinish errorCode: ", errorCode, "BackwardFragment");
            if (CommonUtils.debugEnabled) {
                LogHelper.info("BackwardFragment", message);
            }
        }
        // On errorCode 0, a final update of offset + 100% goes out before the done event. A null
        // dstPath sends nothing, so no terminal result arrives. A failure carries no error code.
        if (errorCode == 0) {
            if (dstPath != null) {
                r_2 channel = (r_2) this.channel;
                channel.d(new Event.OnReachUpdate((this.progressOffset + 100) / 100.0f));
                channel.f.d(new Event.OnReach100(dstPath, taskId));
                return;
            }
            return;
        }
        r_2 channel2 = (r_2) this.channel;
        channel2.d(Event.OnReachFail);
    }

    @Override
    public final void onProgress(long taskId, float f) {
        if (CommonUtils.isLevelEnabled(4)) {
            String message = "method->startConvertMedia progress: " + f;
            Log.i("BackwardFragment", message);
            if (CommonUtils.debugEnabled) {
                LogHelper.info("BackwardFragment", message);
            }
        }
        // Converts the fraction to percent and caps it at 99, so 100 comes only from onFinish.
        // Example: 0.995 gives 99, and with offset 100 it becomes 199.
        int progress = (int) (f * 100.0f);
        if (progress > 99) {
            progress = 99;
        }
        ((r_2) this.channel).d(new Event.OnReachUpdate((progress + this.progressOffset) / 100.0f));
    }
}

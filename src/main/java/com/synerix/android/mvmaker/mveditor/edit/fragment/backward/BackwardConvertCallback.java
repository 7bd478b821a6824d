package com.synerix.android.mvmaker.mveditor.edit.fragment.backward;

import android.util.Log;

import com.synerix.android.lib.log.LogHelper;
import com.meicam.sdk.NvsMediaFileConvertor;

import format.StringFormatter;

import app.result.Failed;
import app.result.Loading;
import app.result.Success;
import app.util.CommonUtils;

import kotlinx.coroutines.channels.r_2;
import kotlinx.coroutines.channels.s_2;

/**
 * Turns converter events into Loading, Success and Failed values on the channel. Loading values
 * are shifted by progressOffset.
 */
public final class BackwardConvertCallback implements NvsMediaFileConvertor.MeidaFileConvertorCallback {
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
        // On errorCode 0, a final Loading of offset + 100 goes out before Success. A null dstPath
        // sends nothing, so no terminal result arrives. Failed carries no error code.
        if (errorCode == 0) {
            if (dstPath != null) {
                r_2 channel = (r_2) this.channel;
                channel.d(new Loading(this.progressOffset + 100));
                channel.f.d(new Success(dstPath));
                return;
            }
            return;
        }
        r_2 channel2 = (r_2) this.channel;
        channel2.d(Failed.INSTANCE);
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
        ((r_2) this.channel).d(new Loading(progress + this.progressOffset));
    }
}

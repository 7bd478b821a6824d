/*
 * Tracks one GIF conversion, built with its start time, a result channel, and the output name,
 * path and size. finish(z) measures the elapsed milliseconds, logs them, and sends a timing
 * analytics event carrying width, height and time. It adds a failure-reason event when z is false.
 * It then sends a StickerResult with the status, name and path into the channel and calls q(null)
 * on that channel.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick.utils;

import android.util.Log;

import com.synerix.android.lib.log.LogHelper;

import app.util.CommonUtils;
import app.sticker.StickerResult;

public final class GifConvertTracker {

    public final kotlinx.coroutines.channels.s_2 channel;

    public final String fileName;

    public final String filePath;
    public final int height;
    /**
     * Milliseconds from System.currentTimeMillis, since finish subtracts this value from that
     * clock's current reading.
     */
    public final long startTime;
    public final int width;

    public GifConvertTracker(long startTime, kotlinx.coroutines.channels.s_2 channel, String fileName, String filePath, int width, int height) {
        this.startTime = startTime;
        this.channel = channel;
        this.fileName = fileName;
        this.filePath = filePath;
        this.width = width;
        this.height = height;
    }

    public final void finish(boolean z) {
        long currentTime = System.currentTimeMillis();
        // Example: a start of 1000 and a finish at 3500 give a timeUsed of 2500 ms.
        long timeUsed = currentTime - this.startTime;
        if (CommonUtils.isLevelEnabled(4)) {
            String msg = "finish converting gif status: " + z + " time consume: " + timeUsed + " thread: " + Thread.currentThread().getName();
            Log.i("NonAmplifyResDownloadHelper", msg);
            if (CommonUtils.debugEnabled) {
                LogHelper.info("NonAmplifyResDownloadHelper", msg);
            }
        }
        com.google.common.base.m_2.l0("ve_t_sticker_to_caf_time", new AnalyticsTimeResolutionLambda(this.width, this.height, timeUsed));
        if (!z) {
            com.google.common.base.m_2.l0("dev_sticker_download_fail_reason", AnalyticsEventTypeLambda.CONVERT_FAIL);
        }
        ((kotlinx.coroutines.channels.r_2) this.channel).d(new StickerResult(z, this.fileName, this.filePath));
        ((kotlinx.coroutines.channels.r_2) this.channel).q(null);
    }
}

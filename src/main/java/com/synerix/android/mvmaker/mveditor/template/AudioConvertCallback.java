/*
 * Bridges an NvsMediaFileConvertor audio conversion into a suspended Kotlin coroutine. The
 * progress and mute-range callbacks only log, while onFinish ends the wait. On success it points
 * the owner's mediaInfo at the converted file, resets its duration and trim to cover the whole
 * visible length, and resumes the continuation with the output path. On a nonzero error code it
 * resumes with a failure instead.
 */
package com.synerix.android.mvmaker.mveditor.template;

import android.util.Log;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.meicam.sdk.NvsMediaFileConvertor;

import text.StringFormatter;
import app.util.CommonUtils;

import kotlin.coroutines.Continuation;

public final class AudioConvertCallback implements NvsMediaFileConvertor.MeidaFileConvertorCallback {
    /**
     * The suspended caller, which onFinish resumes with either the output path or a failure.
     */
    public final Continuation continuation;
    /**
     * Supplies the mediaInfo that a successful conversion rewrites.
     */
    public final AudioClipCompiler owner;

    public AudioConvertCallback(AudioClipCompiler owner, Continuation continuation) {
        this.continuation = continuation;
        this.owner = owner;
    }

    @Override
    public final void notifyAudioMuteRage(long startTime, long endTime, long durationUs) {
        if (CommonUtils.isLevelEnabled(4)) {
            String message = "notifyAudioMuteRage:";
            Log.i("AudioClipCompiler", message);
            if (CommonUtils.debugEnabled) {
                LogHelper.info("AudioClipCompiler", message);
            }
        }
    }

    @Override
    public final void onFinish(long taskId, String inputPath, String outputPath, int errorCode) {
        if (CommonUtils.isLevelEnabled(4)) {
            String message = StringFormatter.formatWithCode("method->startConvertMedia onFinish errorCode: ", errorCode,
                    "AudioClipCompiler");
            if (CommonUtils.debugEnabled) {
                LogHelper.info("AudioClipCompiler", message);
            }
        }
        if (errorCode == 0) {
            if (outputPath != null) {
                AudioClipCompiler owner = this.owner;
                Continuation continuation = this.continuation;
                // Duration, trim in and trim out are reset after the path changes so the clip
                // spans the converted file from its start: an original visible duration of 8000 ms
                // gives duration 8000, trim in 0 and trim out 8000.
                owner.mediaInfo.setLocalPath(outputPath);
                MediaInfo info = owner.mediaInfo;
                info.setDurationMs(info.getOriginalVisibleDurationMs());
                owner.mediaInfo.setTrimInMs(0L);
                MediaInfo info2 = owner.mediaInfo;
                info2.setTrimOutMs(info2.getDurationMs());
                continuation.resumeWith(outputPath);
            }
        } else {
            // createFailure wraps the exception so the awaiting coroutine throws it, with the
            // error code in its message.
            this.continuation.resumeWith(kotlin.ResultKt
                    .createFailure(new Exception(StringFormatter.formatError("compile audio fail, error code:", errorCode))));
        }
    }

    @Override
    public final void onProgress(long taskId, float progress) {
        if (CommonUtils.isLevelEnabled(3)) {
            String message;
            message = "method->startConvertMedia progress: " + progress;
            Log.d("AudioClipCompiler", message);
            if (CommonUtils.debugEnabled) {
                LogHelper.debug("AudioClipCompiler", message);
            }
        }
    }
}

/*
 * Receives the streaming engine's compile callbacks for one clip export and hands their outcome to
 * a Handler. Each callback builds log text gated by CommonUtils log levels. Completion, failure
 * and progress then post a runnable through the lazily built handler, so that work runs on the
 * handler's thread rather than the engine's callback thread. getTimeline builds one timeline and
 * keeps it in the timeline field. outputPath, mediaInfo and compileFlow are only stored here.
 */
package com.synerix.android.mvmaker.mveditor.export.template;

import android.os.Handler;
import android.util.Log;

import app.callbacks.ViewActionRunnable;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.meishe.util.NvsMediaUtil;
import com.synerix.android.media.editorbase.meishe.util.StreamingContextProvider;
import com.synerix.android.media.editorbase.meishe.util.TimelineUtil;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;

import app.color.DispatchRunnable;

import helpers.ClipEffectHelper;

import kotlinx.coroutines.flow.MutableSharedFlow;

import lazy.LazyValue;

import app.util.CommonUtils;

import timeline.TimelineUtils;

/**
 * Implements both engine compile callback interfaces so one instance can serve either
 * registration; onCompileFinished only logs.
 */
public final class GifClipCompiler
implements NvsStreamingContext.CompileCallback,
NvsStreamingContext.CompileCallback3 {
    public final MutableSharedFlow compileFlow;
    /**
     * The Handler is created on the first getValue() from the provider set in the constructor, and
     * every posting callback below goes through it.
     */
    public final LazyValue mainHandler;
    public final MediaInfo mediaInfo;
    public String outputPath;
    /**
     * Taken from the provider once at construction and kept for the object's lifetime.
     */
    public final NvsStreamingContext streamingContext;
    /**
     * Stays null until getTimeline first runs; because the field is public, setting it back to
     * null makes the next getTimeline call build a new one.
     */
    public NvsTimeline timeline;

    public GifClipCompiler(MediaInfo mediaInfo, MutableSharedFlow compileFlowResult) {
        this.mediaInfo = mediaInfo;
        this.compileFlow = compileFlowResult;
        this.mainHandler = ClipEffectHelper.lazy(LazyValueProvider.HANDLER_PROVIDER);
        this.streamingContext = StreamingContextProvider.getStreamingContext();
    }

    // Creates the timeline on first use.
    public final NvsTimeline getTimeline() {
        NvsTimeline timeline = this.timeline;
        if (timeline == null) {
            // Later calls skip this branch and return the stored instance.
            timeline = TimelineUtil.createTimeline(320, 1.0F, 1.0F);
            this.timeline = timeline;
        }
        return timeline;
    }

    @Override
    public final void onCompileCompleted(NvsTimeline nvsTimeline, boolean isHardwareEncoder, int errorType, String stringInfo, int flags) {
        // An errorType of zero is the only success value; the posted runnable receives this flag
        // and this compiler, not the raw error code.
        boolean success = 0 == errorType;
        String info = "isHardwareEncoder: " + isHardwareEncoder + ", errorType: " + NvsMediaUtil.describeCompileError(errorType) + ", flags: " + flags + ", stringInfo:\"" + stringInfo + "\", timeline: " + (nvsTimeline != null ? TimelineUtils.describe(nvsTimeline) : null);
        // The description string is built even when logging is off; only the message formatting
        // and its output depend on level 4 and the debug flag.
        if (CommonUtils.isLevelEnabled(4)) {
            String message = coil.fetch.d_2.k("compileCompleteInfo=", info, "GifClipCompiler");
            if (CommonUtils.debugEnabled) {
                LogHelper.info("GifClipCompiler", message);
            }
        }
        ((Handler) this.mainHandler.getValue()).post(new com.adjust.sdk.a_2(success, this, 4));
    }

    @Override
    public final void onCompileFailed(NvsTimeline nvsTimeline) {
        // Logs through the shared error helper with a tag from the provider, then posts a runnable
        // given this compiler, so failure handling also runs on the handler's thread.
        CommonUtils.logError("GifClipCompiler", LazyValueProvider.TAG_PROVIDER);
        ((Handler) this.mainHandler.getValue()).post(new ViewActionRunnable(this, 11));
    }

    @Override
    public final void onCompileFinished(NvsTimeline nvsTimeline) {
        // Only logs; unlike the other callbacks it posts nothing.
        String message = "onCompileFinished";
        if (CommonUtils.isLevelEnabled(4)) {
            Log.i("GifClipCompiler", message);
            if (CommonUtils.debugEnabled) {
                LogHelper.info("GifClipCompiler", message);
            }
        }
    }

    @Override
    public final void onCompileProgress(NvsTimeline nvsTimeline, int progress) {
        // The progress value is posted to the handler on every call whatever the log level; only
        // the debug log lines are gated.
        if (CommonUtils.isLevelEnabled(3)) {
            String message = "onCompileProgress: " + progress;
            Log.d("GifClipCompiler", message);
            if (CommonUtils.debugEnabled) {
                LogHelper.debug("GifClipCompiler", message);
            }
        }
        ((Handler) this.mainHandler.getValue()).post(new DispatchRunnable(progress, 7, this));
    }
}

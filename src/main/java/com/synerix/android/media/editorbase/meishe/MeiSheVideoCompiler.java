/*
 * Exports the edit project's timeline to a file through the shared streaming context, acting as
 * that context's compile callback. compile can insert a short cover clip at the front of the
 * project. It then stops any running compile, registers this object for callbacks, applies the
 * configurations and output height, and starts compileTimeline. Progress, completion and failure
 * reports from the engine are each wrapped in a runnable and posted to a lazily created handler.
 * clearCover reverses what compile changed: it detaches the callbacks and configurations and
 * removes the cover clip with the matching clip shift.
 */
package com.synerix.android.media.editorbase.meishe;

import timeline.TimelineUtils;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import strings.StringFormatter;
import app.util.CommonUtils;
import app.util2.AppHelper;
import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.base.CoverInfo;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.meishe.util.NvsMediaUtil;
import kotlin.jvm.internal.Intrinsics;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoResolution;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;

import transform.GlideTransformHolder;
import task.LoadTask;
import lazy.Lazy;
import effect.ClipEffectHelper;
import app.storage.CompressUiState;
import ui.KeyboardUtils;

public final class MeiSheVideoCompiler implements NvsStreamingContext.CompileCallback, NvsStreamingContext.CompileCallback3 {
    public final MediaEditProject editProject;
    public final AppHelper callback;
    public final NvsStreamingContext streamingContext;
    /**
     * File most recently passed to compile; it is replaced on each call.
     */
    public File compilingFile;
    public Hashtable compileConfigurations;
    public long startTimeUs;
    /**
     * Range used only for a gif export; other exports cover the whole timeline from 0 to its
     * duration.
     */
    public long endTimeUs;
    /**
     * Picks which cover display path is used. The encoder flag passed to compileTimeline comes
     * from compile's parameter instead.
     */
    public boolean isRetrySoftEncoding;
    /**
     * When true, compile neither inserts a cover nor resets coverMediaInfo, so a cover inserted
     * earlier stays in place.
     */
    public boolean isCoverSkipped;
    /**
     * Cover clip that compile inserted, and that clearCover later deletes from the project; it is
     * null when no cover was added.
     */
    public MediaInfo coverMediaInfo;
    /**
     * Incremented on every compile call.
     */
    public int compileCount;
    public final Lazy handler;
    public final Lazy coverResult;
    public final Context appContext;

    public MeiSheVideoCompiler(MediaEditProject mediaProject, AppHelper appHelper) {
        Intrinsics.checkNotNullParameter(mediaProject, "editProject");
        this.editProject = mediaProject;
        this.callback = appHelper;
        this.streamingContext = mediaProject.getStreamingContext();
        MediaEditProject mediaEditProject = StreamingProjectManager.currentProject;
        Context context = StreamingProjectManager.appContext;
        // The application context must already be set in StreamingProjectManager; otherwise
        // construction throws before the handler, configuration table or cover holder is created.
        if (context != null) {
            this.appContext = context;
            this.handler = ClipEffectHelper.lazyOf(MeisheLazyProvider.MAIN_HANDLER);
            this.compileConfigurations = new Hashtable();
            this.coverResult = ClipEffectHelper.lazyOf(new CompileFilesCacheFactory(this));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appContext");
        throw null;
    }

    public final void compile(File tempFile, Hashtable compileConfigurations, boolean isRetrySoftEncoding) {
        boolean addCoverInfoResult;
        Intrinsics.checkNotNullParameter(tempFile, "tempFile");
        Intrinsics.checkNotNullParameter(compileConfigurations, "compileConfigurations");
        this.compileCount++;
        this.compilingFile = tempFile;
        this.compileConfigurations = compileConfigurations;
        // The gif encoder is detected by comparing the "video encoder name" entry to "gif". A gif
        // export gets no cover and uses the startTimeUs to endTimeUs range.
        boolean gif = Intrinsics.areEqual(compileConfigurations.get("video encoder name"), "gif");
        if (!this.isCoverSkipped) {
            this.coverMediaInfo = null;
            CoverInfo coverInfo = this.editProject.coverInfo;
            // A cover is added only if the project has cover info with a valid path and the export
            // is not a gif.
            if (coverInfo != null && coverInfo.isPathValid() && !gif) {
                MediaInfo mediaInfo = new MediaInfo();
                // The cover clip lasts 100 ms, with trim-out also at 100 ms. Its local path is set
                // only when a valid display path exists for the current isRetrySoftEncoding value.
                mediaInfo.setDurationMs(100L);
                mediaInfo.setTrimOutMs(100L);
                mediaInfo.setMediaType(1);
                if (coverInfo.isDisplayPathValid(this.isRetrySoftEncoding)) {
                    String displayPath = coverInfo.getDisplayPath(this.isRetrySoftEncoding);
                    Intrinsics.checkNotNull(displayPath);
                    mediaInfo.setLocalPath(displayPath);
                }
                ArrayList arrayList = new ArrayList();
                arrayList.add(mediaInfo);
                MediaEditProject mediaEditProject = this.editProject;
                // Any non-negative result from the insert counts as success.
                addCoverInfoResult = MediaEditProject.insertMediaClipsWithDefaults(mediaEditProject, this.appContext, 0, arrayList, false, 16) >= 0;
                if (CommonUtils.isLevelEnabled(2)) {
                    String message = "set cover result: " + addCoverInfoResult;
                    Log.v("MeiSheVideoCompiler", message);
                    if (CommonUtils.debugEnabled) {
                        LogHelper.verbose("MeiSheVideoCompiler", message);
                    }
                }
                // coverMediaInfo is stored whatever the insert result. The shift and track rebuild
                // below therefore still run, and clearCover will try to delete the clip.
                this.coverMediaInfo = mediaInfo;
            }
            if (this.coverMediaInfo != null) {
                MediaEditProject mediaEditProject2 = this.editProject;
                // Shifts the other clips to make room for the cover; clearCover undoes this with
                // shiftAllClips(false).
                mediaEditProject2.shiftAllClips(true);
                MediaEditProject.notifyPipTrackChanged(mediaEditProject2);
                mediaEditProject2.rebuildAudioTracks(true);
            }
        }
        NvsTimeline timeline = this.editProject.getTimeline();
        // This only acts while the engine is in the compile state.
        StreamingContextController.stopCompile();
        // Configurations are cleared before this compiler registers itself, and the new table is
        // set afterwards.
        this.streamingContext.setCompileConfigurations(null);
        NvsStreamingContext nvsStreamingContext = this.streamingContext;
        nvsStreamingContext.setCompileCallback(this);
        nvsStreamingContext.setCompileCallback3(this);
        System.currentTimeMillis();
        this.streamingContext.setCompileConfigurations(compileConfigurations);
        NvsStreamingContext nvsStreamingContext2 = this.streamingContext;
        MediaEditProject mediaEditProject3 = this.editProject;
        Integer num = mediaEditProject3.customCompileVideoHeight;
        // A height of 0 or less means no custom height. For example, 0 falls back to the
        // timeline's image height, such as 1080, while 720 is used as given.
        if (num.intValue() <= 0) {
            num = null;
        }
        nvsStreamingContext2.setCustomCompileVideoHeight(num != null ? num.intValue() : mediaEditProject3.getTimeline().getVideoRes().imageHeight);
        // Only the debug dump below depends on this log level; compiling proceeds either way.
        if (CommonUtils.isLevelEnabled(3)) {
            NvsVideoResolution videoRes = timeline.getVideoRes();
            String display = videoRes != null ? KeyboardUtils.describeResolution(videoRes) : null;
            long duration = timeline.getDuration();
            Hashtable compileConfigurations2 = this.streamingContext.getCompileConfigurations();
            int customCompileVideoHeight = this.streamingContext.getCustomCompileVideoHeight();
            StringBuilder builder = new StringBuilder("compile:\n------------------------------------------------------\n");
            builder.append(display);
            builder.append("\nduration=");
            builder.append(duration);
            builder.append("\ncompilingFile=");
            builder.append(tempFile);
            builder.append("\ncompileConfigurations=");
            builder.append(compileConfigurations2);
            builder.append("\ncustomCompileVideoHeight=");
            builder.append(customCompileVideoHeight);
            builder.append("\nflags=");
            builder.append(isRetrySoftEncoding ? 1 : 0);
            builder.append("\nisRetrySoftEncoding=");
            builder.append(isRetrySoftEncoding);
            builder.append("\n");
            builder.append("------------------------------------------------------");
            String sb = builder.toString();
            Log.d("MeiSheVideoCompiler", sb);
            if (CommonUtils.debugEnabled) {
                LogHelper.debug("MeiSheVideoCompiler", sb);
            }
        }
        long startUs = 0;
        long endUs = timeline.getDuration();
        if (gif) {
            startUs = this.startTimeUs;
            endUs = this.endTimeUs;
        }
        // The compiling flag is true only while the compileTimeline call itself runs.
        GlideTransformHolder.setCompiling(true);
        this.streamingContext.compileTimeline(timeline, startUs, endUs, tempFile.getAbsolutePath(), 256, 2, isRetrySoftEncoding ? 1 : 0);
        GlideTransformHolder.setCompiling(false);
    }

    /**
     * Returns the value of the cover-result holder built from a CompileFilesCacheFactory for this
     * compiler.
     */
    public final CompressUiState getCoverResult() {
        return (CompressUiState) this.coverResult.getValue();
    }

    public final void clearCover() {
        // Detaching both callbacks means later engine events no longer reach this compiler.
        this.streamingContext.setCompileConfigurations(null);
        this.streamingContext.setCompileCallback(null);
        this.streamingContext.setCompileCallback3(null);
        MediaInfo mediaInfo = this.coverMediaInfo;
        // If compile inserted no cover, the project is left untouched.
        if (mediaInfo != null) {
            MediaEditProject mediaEditProject = this.editProject;
            Context context = this.appContext;
            mediaEditProject.deleteVideoClip(context, mediaInfo);
            mediaEditProject.shiftAllClips(false);
            if (CommonUtils.isLevelEnabled(2)) {
                String str = "remove project cover";
                Log.v("MeiSheVideoCompiler", str);
                if (CommonUtils.debugEnabled) {
                    LogHelper.verbose("MeiSheVideoCompiler", str);
                }
            }
        }
    }

    @Override
    public final void onCompileCompleted(NvsTimeline nvsTimeline, boolean z, int i, String str, int flags) {
        StringBuilder builder = new StringBuilder("isHardwareEncoder: ");
        builder.append(z);
        builder.append(", errorType: ");
        builder.append(NvsMediaUtil.describeCompileError(i));
        builder.append(", flags: ");
        builder.append(flags);
        builder.append(", stringInfo:\"");
        builder.append(str);
        builder.append("\", timeline: ");
        builder.append(nvsTimeline != null ? TimelineUtils.describeTimeline(nvsTimeline) : null);
        String sb = builder.toString();
        if (CommonUtils.isLevelEnabled(3)) {
            String message = StringFormatter.logDebug("onCompileCompleted: ", sb, "MeiSheVideoCompiler");
            if (CommonUtils.debugEnabled) {
                LogHelper.debug("MeiSheVideoCompiler", message);
            }
        }
        ((Handler) this.handler.getValue()).post(new DispatchRunnable(i, this, nvsTimeline, str));
    }

    @Override
    public final void onCompileFailed(NvsTimeline nvsTimeline) {
        String str = "onCompileFailed";
        if (CommonUtils.isLevelEnabled(2)) {
            Log.v("MeiSheVideoCompiler", str);
            if (CommonUtils.debugEnabled) {
                LogHelper.verbose("MeiSheVideoCompiler", str);
            }
        }
        ((Handler) this.handler.getValue()).post(new EditorTask(this, 0));
    }

    @Override
    public final void onCompileFinished(NvsTimeline nvsTimeline) {
    }

    @Override
    public final void onCompileProgress(NvsTimeline nvsTimeline, int i) {
        String message = "onCompileProgress: " + i;
        if (CommonUtils.isLevelEnabled(3)) {
            Log.d("MeiSheVideoCompiler", message);
            if (CommonUtils.debugEnabled) {
                LogHelper.debug("MeiSheVideoCompiler", message);
            }
        }
        ((Handler) this.handler.getValue()).post(new LoadTask(this, nvsTimeline, i, 4));
    }

    /**
     * Compiles started since the last successful one (compileCount, which a success resets to 0):
     * the failed attempts, retries included, plus a compile still running.
     */
    public final int getFailCount() {
        return this.compileCount;
    }
}

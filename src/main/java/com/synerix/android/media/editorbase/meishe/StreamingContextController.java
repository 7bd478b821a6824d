/*
 * Coordinates the single shared streaming context that plays, seeks, pauses and compiles
 * timelines, and keeps engine state in static fields. Engine callbacks update engineState and
 * notify each registered playback listener whether the engine is in the playback state. A play,
 * seek or pause request runs at once when the engine is in a suitable state. Otherwise it is
 * stored as the one pendingStateActor along with the states it waits for, and the engine is
 * stopped. The state-change callback then posts a PendingStateRunnable that runs the action once a
 * matching state is reported. Activity start and stop counts are also tracked so the engine is
 * stopped after the app's last activity stops.
 */
package com.synerix.android.media.editorbase.meishe;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.util.CommonUtils;
import coil.fetch.d_2;
import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.mvmaker.mveditor.edit.music.db.IncludedLayouts;
import kotlin.jvm.internal.Intrinsics;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;

import kotlin.collections.ArraysKt;

import strings.StringFormatter;
import report.ErrorReporter;
import lazy.Lazy;
import effect.ClipEffectHelper;
import strings.BuilderFactory;

import java.util.LinkedHashSet;

public final class StreamingContextController implements Application.ActivityLifecycleCallbacks, NvsStreamingContext.StreamingEngineCallback {
    /**
     * While true, seekTimeline drops each request without queueing it.
     */
    public static boolean isSeekLocked;
    /**
     * Last state reported to onStreamingEngineStateChanged: 0 stopped, 3 playback, 4 seeking, 5
     * compile. It starts at 0.
     */
    public static int engineState;
    /**
     * Set by onFirstVideoFramePresented and reset on any state other than playback. pausePlayback
     * checks it to pause directly rather than stop first.
     */
    public static boolean isFirstFrameShown;
    public static int startedActivityCount;
    /**
     * At most one deferred action exists. A new deferred request replaces the earlier one, which
     * then never runs.
     */
    public static IncludedLayouts pendingStateActor;
    public static final StreamingContextController INSTANCE = new StreamingContextController();
    public static final Lazy streamingContextLazy = ClipEffectHelper.lazyOf(MeisheLazyProvider.DEFAULT_STREAM_CONTEXT);
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set to TRUE when a request waits behind a stop, and back to FALSE by PendingStateRunnable
     * when the waiting action runs.
     */
    public static final androidx.lifecycle.p0_2 playbackStateLiveData = new androidx.lifecycle.p0_2(Boolean.FALSE);
    public static final LinkedHashSet playbackListeners = new LinkedHashSet();
    /** Other names the callers use for the same controller and listener set. */
    public static final StreamingContextController instance = INSTANCE;
    public static final NvsStreamingContext.StreamingEngineCallback engineCallback = INSTANCE;
    public static final LinkedHashSet playbackObservers = playbackListeners;
    public static final LinkedHashSet liveDataSet = playbackListeners;
    public static final LinkedHashSet observedLiveData = playbackListeners;
    public static final LinkedHashSet proStateListeners = playbackListeners;

    public static final NvsStreamingContext getStreamingContext() {
        return (NvsStreamingContext) streamingContextLazy.getValue();
    }

    public static boolean isPaused() {
        // Both checks need the engine in the playback state (3). Any other state counts as neither
        // paused nor playing.
        return getStreamingContext().isPlaybackPaused() && engineState == 3;
    }

    public static boolean isPlaying() {
        return !getStreamingContext().isPlaybackPaused() && engineState == 3;
    }

    public static void pausePlayback() {
        IncludedLayouts includedLayouts = pendingStateActor;
        int index = 0;
        // While an action is pending, pause replaces it with a stop action that waits for state 0,
        // 3 or 4. The queued play or seek is discarded and no stop is issued here.
        if (includedLayouts != null) {
            int[] iArr = {0, 3, 4};
            pendingStateActor = new IncludedLayouts(iArr, MeisheLazyProvider.STOP_SYNC_PAUSE, "stop");
            return;
        }
        if (CommonUtils.isLevelEnabled(2)) {
            String str = "pause timeline playback";
            Log.v("NvsStreamContextController", str);
            if (CommonUtils.debugEnabled) {
                LogHelper.verbose("NvsStreamContextController", str);
            }
        }
        // Nothing happens unless the engine is playing now.
        if (isPlaying()) {
            if (isFirstFrameShown) {
                getStreamingContext().pausePlayback();
                if (!isPlaying()) {
                    if (CommonUtils.isLevelEnabled(2)) {
                        String str2 = "success to pause timeline playback";
                        Log.v("NvsStreamContextController", str2);
                        if (CommonUtils.debugEnabled) {
                            LogHelper.verbose("NvsStreamContextController", str2);
                        }
                    }
                    // Listeners are copied to an array first, so a listener that changes the set
                    // while notified does not disturb the loop. Listeners are told false only if
                    // the pause actually took effect.
                    Object[] array = playbackListeners.toArray(new androidx.lifecycle.p0_2[0]);
                    int length = array.length;
                    for (; index < length; index++) {
                        ((androidx.lifecycle.p0_2) array[index]).i(Boolean.FALSE);
                    }
                }
            } else {
                // Playback has not shown its first frame yet: stop first, pause once stopped
                int[] iArr2 = {0};
                pendingStateActor = new IncludedLayouts(iArr2, MeisheLazyProvider.STOP_SYNC_PAUSE_ALT, "stop");
                playbackStateLiveData.l(Boolean.TRUE);
                stopSync();
            }
        }
    }

    public static void playTimeline(NvsTimeline nvsTimeline, long startTimeUs, long endTimeUs, int sizeMode, boolean preload, int flags) {
        Intrinsics.checkNotNullParameter(nvsTimeline, "timeline");
        // While another action is pending, playback replaces it and waits for state 0, 3 or 4
        // without stopping the engine again. The skip is also recorded through ErrorReporter.
        if (pendingStateActor != null) {
            if (CommonUtils.isLevelEnabled(5)) {
                String str = "playbackTimeline return because of the pendingStateActor";
                Log.w("NvsStreamContextController", str);
                if (CommonUtils.debugEnabled) {
                    LogHelper.warn("NvsStreamContextController", str);
                }
            }
            IncludedLayouts includedLayouts = pendingStateActor;
            ErrorReporter.record("NvsLog", "playbackTimeline return because of the pendingStateActor(" + (includedLayouts != null ? (String) includedLayouts.name : null) + ")");
            int[] iArr = {0, 3, 4};
            TimelinePreloadAction preloadAction = new TimelinePreloadAction(nvsTimeline, startTimeUs, endTimeUs, sizeMode, preload, flags);
            pendingStateActor = new IncludedLayouts(iArr, preloadAction, "playback");
            return;
        }
        if (CommonUtils.isLevelEnabled(5)) {
            String message = BuilderFactory.builderOf("playbackTimeline startTimeUs = ", startTimeUs, ", endTimeUs = ").append(endTimeUs).toString();
            Log.w("NvsStreamContextController", message);
            if (CommonUtils.debugEnabled) {
                LogHelper.warn("NvsStreamContextController", message);
            }
        }
        // A reversed range is only logged, and playback continues. For example, start 5,000,000
        // and end 2,000,000 is logged, while an end of 0 skips the check.
        if (1 <= endTimeUs && endTimeUs < startTimeUs) {
            CommonUtils.logError("NvsStreamContextController", new IllegalTimeRangeMessageLambda(startTimeUs, endTimeUs));
        }
        // Playback starts at once from the stopped or playback state. From seeking or compiling,
        // the engine is stopped first and playback waits for state 3 or 0.
        int[] iArr2 = {3, 0};
        PlayTimelineAction playTimelineAction = new PlayTimelineAction(nvsTimeline, startTimeUs, endTimeUs, sizeMode, preload, flags);
        if (ArraysKt.contains(iArr2, engineState)) {
            playTimelineAction.invoke();
        } else {
            pendingStateActor = new IncludedLayouts(iArr2, playTimelineAction, "playback");
            playbackStateLiveData.l(Boolean.TRUE);
            stopSync();
        }
    }

    public static void seekTimeline(NvsTimeline nvsTimeline, long timestampUs, int sizeMode, int flags) {
        Intrinsics.checkNotNullParameter(nvsTimeline, "timeline");
        if (CommonUtils.isLevelEnabled(4)) {
            String message = "method->seekTimeline: " + timestampUs;
            Log.i("NvsStreamContextController", message);
            if (CommonUtils.debugEnabled) {
                LogHelper.info("NvsStreamContextController", message);
            }
        }
        if (isSeekLocked) {
            if (CommonUtils.isLevelEnabled(5)) {
                String str = "locking seek actions, return seekTimeline!";
                Log.w("NvsStreamContextController", str);
                if (CommonUtils.debugEnabled) {
                    LogHelper.warn("NvsStreamContextController", str);
                    return;
                }
                return;
            }
            return;
        }
        // Handled like playTimeline: the pending action is replaced by this seek, waiting for
        // state 0, 3 or 4.
        if (pendingStateActor != null) {
            if (CommonUtils.isLevelEnabled(5)) {
                String str2 = "seekTimelineSync return because of the pendingStateActor";
                Log.w("NvsStreamContextController", str2);
                if (CommonUtils.debugEnabled) {
                    LogHelper.warn("NvsStreamContextController", str2);
                }
            }
            IncludedLayouts includedLayouts = pendingStateActor;
            ErrorReporter.record("NvsLog", "seekTimelineSync return because of the pendingStateActor(" + (includedLayouts != null ? (String) includedLayouts.name : null) + ")");
            int[] iArr = {0, 3, 4};
            SeekTimelineAction seekTimelineAction = new SeekTimelineAction(nvsTimeline, timestampUs, sizeMode, flags);
            pendingStateActor = new IncludedLayouts(iArr, seekTimelineAction, "seek");
            return;
        }
        if (CommonUtils.isLevelEnabled(5)) {
            String str3 = "seekTimelineSync";
            Log.w("NvsStreamContextController", str3);
            if (CommonUtils.debugEnabled) {
                LogHelper.warn("NvsStreamContextController", str3);
            }
        }
        SeekTimelineLoggedAction seekTimelineLoggedAction = new SeekTimelineLoggedAction(nvsTimeline, timestampUs, sizeMode, flags);
        // A seek runs at once only while the engine is seeking or stopped. A seek during playback
        // stops the engine first and runs once state 0 or 4 is reported.
        int[] iArr2 = {4, 0};
        if (ArraysKt.contains(iArr2, engineState)) {
            seekTimelineLoggedAction.invoke();
        } else {
            pendingStateActor = new IncludedLayouts(iArr2, seekTimelineLoggedAction, "seek");
            playbackStateLiveData.l(Boolean.TRUE);
            stopSync();
        }
    }

    public static void stopCompile() {
        // Only a running compile is stopped. Playback and seeking are left to stopSync.
        if (engineState == 5) {
            getStreamingContext().stop(1);
        }
    }

    public static void stopSync() {
        String str = "method->stopSync ";
        if (CommonUtils.isLevelEnabled(4)) {
            Log.i("NvsStreamContextController", str);
            if (CommonUtils.debugEnabled) {
                LogHelper.info("NvsStreamContextController", str);
            }
        }
        // When the engine is already stopped, no stop is issued. Callers only reach this while
        // deferring if the engine was outside the states they wait for.
        if (engineState != 0) {
            getStreamingContext().stop(4);
            if (CommonUtils.isLevelEnabled(4)) {
                Log.i("NvsStreamContextController", "method->stopSync call stop");
                if (CommonUtils.debugEnabled) {
                    LogHelper.info("NvsStreamContextController", "method->stopSync call stop");
                }
            }
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "outState");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Counts activities between start and stop across the whole app; onActivityStopped reads
        // it.
        startedActivityCount++;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        int count = startedActivityCount - 1;
        startedActivityCount = count;
        // When the count falls to 0 or below, the engine is stopped at the next idle moment
        // through IdleTaskHandler(0). This is skipped while compiling or while an action is
        // pending. For example, with two activities started, the first stop leaves 1 and does
        // nothing, and the second leaves 0 and adds the handler.
        if (count <= 0 && engineState != 5 && pendingStateActor == null) {
            Looper.myQueue().addIdleHandler(new IdleTaskHandler(0));
        }
    }

    @Override
    public final void onFirstVideoFramePresented(NvsTimeline nvsTimeline) {
        if (CommonUtils.isLevelEnabled(2)) {
            String str = "onFirstVideoFramePresented";
            Log.v("NvsStreamContextController", str);
            if (CommonUtils.debugEnabled) {
                LogHelper.verbose("NvsStreamContextController", str);
            }
        }
        isFirstFrameShown = true;
    }

    @Override
    public final void onStreamingEngineStateChanged(int state) {
        String stateName;
        if (CommonUtils.isLevelEnabled(2)) {
            if (state == 0) {
                stateName = "STREAMING_ENGINE_STATE_STOPPED";
            } else if (state == 1) {
                stateName = "STREAMING_ENGINE_STATE_CAPTUREPREVIEW";
            } else if (state == 2) {
                stateName = "STREAMING_ENGINE_STATE_CAPTURERECORDING";
            } else if (state == 3) {
                stateName = "STREAMING_ENGINE_STATE_PLAYBACK";
            } else if (state == 4) {
                stateName = "STREAMING_ENGINE_STATE_SEEKING";
            } else if (state != 5) {
                stateName = StringFormatter.concat("STREAMING_ENGINE_STATE_", state);
            } else {
                stateName = "STREAMING_ENGINE_STATE_COMPILE";
            }
            String message = d_2.D("onStreamingEngineStateChanged: ", stateName, "NvsStreamContextController");
            if (CommonUtils.debugEnabled) {
                LogHelper.verbose("NvsStreamContextController", message);
            }
        }
        // engineState is updated before listeners are notified and before the pending check runs,
        // so both see the new state.
        engineState = state;
        // Listeners receive true only for the playback state. Every other state sends false and
        // clears isFirstFrameShown.
        boolean z = state == 3;
        if (!z) {
            isFirstFrameShown = false;
        }
        LinkedHashSet linkedHashSet = playbackListeners;
        Object[] array = linkedHashSet.toArray(new androidx.lifecycle.p0_2[0]);
        int length = array.length;
        int index = 0;
        while (index < length) {
            ((androidx.lifecycle.p0_2) array[index]).i(Boolean.valueOf(z));
            index++;
        }
        // The pending-action check is posted to the main thread rather than run here, so it runs
        // after this callback returns. For example, a seek requested during playback waits on {4,
        // 0}: stopSync leads to state 0, and the posted runnable then runs the seek.
        mainHandler.post(new PendingStateRunnable(state, 0));
    }

    // The callers reach these under other names too; each hands on to the method it names.

    public static void pauseTimeline() {
        pausePlayback();
    }

    public static void pause() {
        pausePlayback();
    }

    public static void stop() {
        stopSync();
    }

    public static void stopSyncTimer() {
        stopSync();
    }

    public static NvsStreamingContext ensureStreamingContext() {
        return getStreamingContext();
    }

    /** The state a newly registered playback listener is given: whether the engine plays now. */
    public static Boolean currentPlaybackState() {
        return Boolean.valueOf(isPlaying());
    }
}

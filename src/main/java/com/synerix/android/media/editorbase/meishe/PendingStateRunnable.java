/*
 * Carries one engine-related update to the main thread, chosen by kind. Kind 0 is posted by
 * StreamingContextController on each engine state change. It runs the pending state action when
 * that action waits for the reported state, and otherwise leaves the action queued. Any other kind
 * forwards the value as progress to VideoCompressor.videoPage when one is set.
 */
package com.synerix.android.media.editorbase.meishe;

import android.util.Log;

import java.util.Arrays;

import app.util.CommonUtils;
import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.mvmaker.mveditor.edit.music.db.IncludedLayouts;
import com.synerix.android.mvmaker.mveditor.ui.video.VideoOptimizeTask;
import com.synerix.android.mvmaker.mveditor.ui.video.compress.VideoCompressor;

import kotlin.collections.ArraysKt;

import functions.Block0;

public final class PendingStateRunnable implements Runnable {
    public final int kind;
    public final int state;

    /**
     * The constructor takes the state first and the kind second, the reverse of the field order.
     */
    public PendingStateRunnable(int state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                int curState = this.state;
                IncludedLayouts includedLayouts = StreamingContextController.pendingStateActor;
                if (includedLayouts != null) {
                    // The action runs only if the reported state is one it listed. For example, an
                    // action waiting on {3, 0} runs on state 0 and keeps waiting on state 4.
                    if (ArraysKt.contains((int[]) includedLayouts.states, curState)) {
                        if (CommonUtils.isLevelEnabled(3)) {
                            String message = "pendingStateActor(" + (String) includedLayouts.name + ").invoke";
                            Log.d("NvsStreamContextController", message);
                            if (CommonUtils.debugEnabled) {
                                LogHelper.debug("NvsStreamContextController", message);
                            }
                        }
                        // Clears the waiting flag and the pending action before invoking the
                        // action. playTimeline and seekTimeline defer themselves while an action
                        // is pending, so an action that calls them could not run if it were still
                        // set.
                        StreamingContextController.playbackStateLiveData.l(Boolean.FALSE);
                        StreamingContextController.pendingStateActor = null;
                        ((kotlin.jvm.functions.Function0) includedLayouts.action).invoke();
                        return;
                    }
                    // A state that does not match leaves the action pending for a later state
                    // change.
                    if (CommonUtils.isLevelEnabled(4)) {
                        String message = "can't match state states: " + Arrays.toString((int[]) includedLayouts.states) + " curState: " + curState;
                        Log.i("NvsStreamContextController", message);
                        if (CommonUtils.debugEnabled) {
                            LogHelper.info("NvsStreamContextController", message);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                // The state value is used here as a progress amount.
                VideoOptimizeTask videoOptimizeTask = VideoCompressor.videoPage;
                if (videoOptimizeTask != null) {
                    videoOptimizeTask.onProgress(this.state);
                    return;
                }
                return;
        }
    }
}
